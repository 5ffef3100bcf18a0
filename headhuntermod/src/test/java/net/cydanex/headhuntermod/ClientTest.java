/*
 * Checks what the mod's client registrations give the host and what its renderers draw, reading
 * the results from HostLog lines. Every registered particle type must yield a
 * TextureSheetParticle, both model layers must have definitions, and each of the mod's entity
 * types must render. Two renders are then checked for the exact textures and glow layers they use.
 */
package net.cydanex.headhuntermod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;
import net.cydanex.headhuntermod.client.model.Modeldirectionlock;
import net.cydanex.headhuntermod.client.model.Modellaserbeammodel;
import net.cydanex.headhuntermod.entity.HeadHunterDoubleBodyEntity;
import standin.Host;
import standin.HostLog;

/** What the client events give the host, and what the renderers draw. */
class ClientTest extends ModTest {
	@Test
	@SuppressWarnings("unchecked")
	void clientEventsGiveParticlesLayersAndRenderers() {
		ClientLevel clientLevel = new ClientLevel();
		// Each provider builds a particle at 0, 1, 0 moving 0.1 upward; the type's name is the
		// failure message, so a failing provider is named.
		for (ParticleType<?> type : ForgeRegistries.PARTICLE_TYPES.getValues())
			assertInstanceOf(TextureSheetParticle.class, ((ParticleProvider<SimpleParticleType>) Host.particleProvider(type)).m_6966_((SimpleParticleType) type, clientLevel, 0, 1, 0, 0, 0.1, 0), type.toString());
		assertNotNull(Host.layerDefinition(Modeldirectionlock.LAYER_LOCATION));
		assertNotNull(Host.layerDefinition(Modellaserbeammodel.LAYER_LOCATION));
		int types = 0;
		for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues())
			if (ForgeRegistries.ENTITY_TYPES.getKey(type).m_135827_().equals("headhunter_mod")) {
				Host.render(type.m_20615_(host.level()));
				types++;
			}
		assertEquals(13, types);
		assertEquals(3, HostLog.count("render part"));

		// Clearing the log makes the counts below cover only the vertical beam's render.
		HostLog.clear();
		Host.render(host.summon("headhunter_mod:vertical_beam", 0, 0, 0, data()));
		assertEquals(1, HostLog.count("with headhunter_mod:textures/entities/verticalbeamglowtexture.png"));
		assertEquals(1, HostLog.count("render headhunter_mod:geo/verticalbeamlessparticles.geo.json as eyes(headhunter_mod:textures/entities/verticalbeamglowtexture2.png)"));

		HeadHunterDoubleBodyEntity body = (HeadHunterDoubleBodyEntity) host.summon("headhunter_mod:head_hunter_double_body", 0, 0, 0, data());
		// The texture name set here becomes the path under textures/entities checked below.
		body.setTexture("headhunterexperimentaltexture");
		Host.render(body);
		assertEquals(1, HostLog.count("with headhunter_mod:textures/entities/headhunterexperimentaltexture.png"));
	}
}
