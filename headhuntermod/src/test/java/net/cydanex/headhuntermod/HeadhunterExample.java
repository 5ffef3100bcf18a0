/*
 * Drives a 600-tick fight by hand. A survival player stands at the origin, a HeadHunter given
 * difficulty "hard" stands 6 blocks along x, and the host is stepped one tick at a time. It prints
 * each change of the hunter's current move, then the player's end state, a sorted tally of logged
 * lines, and the lines that one render adds.
 */
package net.cydanex.headhuntermod;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameType;
import standin.Host;
import standin.HostLog;

/**
 * Plays the host's part: loads the mod, makes a level with a survival player, summons a "hard"
 * HeadHunter beside it, runs the server and prints what happened.
 */
public class HeadhunterExample {
	public static void main(String[] args) throws Exception {
		Host.loadMod(HeadhunterModMod.class);
		Host host = new Host();
		ServerPlayer player = host.addPlayer("Dev", GameType.SURVIVAL, 0, 0, 0);
		CompoundTag data = new CompoundTag();
		data.m_128359_("headhunterdifficulty", "hard");
		LivingEntity hunter = (LivingEntity) host.summon("headhunter_mod:head_hunter", 6, 0, 0, data);
		System.out.println("Summoned " + hunter.m_7755_().getString() + " (" + hunter.m_21233_() + " max health) beside " + player.m_7755_().getString());
		// Starts empty, so the first move read is printed.
		String move = "";
		for (int tick = 1; tick <= 600; tick++) {
			host.tick(1);
			String now = hunter.getPersistentData().m_128461_("headhuntercurrentmove");
			if (!now.equals(move))
				System.out.println("tick " + tick + ": move " + now + (now.equals("none") ? "" : " (combo " + hunter.getPersistentData().m_128461_("currentcombo") + ")") + ", player health " + player.m_21223_());
			move = now;
		}
		System.out.println("Player: " + player.m_21223_() + "/" + player.m_21233_() + " health, food " + player.m_36324_().m_38702_() + ", effects " + player.m_21220_().size());
		Map<String, Integer> seen = new TreeMap<>();
		// Cutting from the first " at " or " to " merges lines that differ only in place or
		// receiver into one key, and the TreeMap sorts the keys.
		for (String line : HostLog.lines())
			seen.merge(line.replaceAll(" (at|to) .*", ""), 1, Integer::sum);
		seen.forEach((what, times) -> System.out.println(times + " x " + what));
		// The log size before the render, so the sublist holds only what rendering added.
		int drawn = HostLog.lines().size();
		Host.render(hunter);
		System.out.println("Client frame: " + HostLog.lines().subList(drawn, HostLog.lines().size()));
	}
}
