/*
 * Registers a particle provider for each of the mod's custom particle types when Forge fires
 * RegisterParticleProvidersEvent on the mod event bus. Each entry takes a particle type from
 * HeadhunterModModParticleTypes via get() and pairs it with the static provider method of its
 * particle class, so the game can build those particles when they are spawned. The class keeps no
 * state of its own, and its single handler does all the work.
 */
package net.cydanex.headhuntermod.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.cydanex.headhuntermod.client.particle.AwakenParticleParticle;
import net.cydanex.headhuntermod.client.particle.AwakenRelease2ParticleParticle;
import net.cydanex.headhuntermod.client.particle.AwakenReleaseParticleParticle;
import net.cydanex.headhuntermod.client.particle.OppoParticleBallPowerParticle;
import net.cydanex.headhuntermod.client.particle.OppoStaggerBall2Particle;
import net.cydanex.headhuntermod.client.particle.OppoStaggerBallParticle;
import net.cydanex.headhuntermod.client.particle.ParticleBallPowerParticle;
import net.cydanex.headhuntermod.client.particle.ParticlePowerAbsorbParticle;
import net.cydanex.headhuntermod.client.particle.ShadowGrabBeamParticleParticle;
import net.cydanex.headhuntermod.client.particle.StaggerBall2Particle;
import net.cydanex.headhuntermod.client.particle.StaggerBallParticle;
import net.cydanex.headhuntermod.client.particle.StaggerBlastParticle;
import net.cydanex.headhuntermod.client.particle.Swordwavepart1Particle;
import net.cydanex.headhuntermod.client.particle.Swordwavepart2Particle;
import net.cydanex.headhuntermod.client.particle.TestParticle2Particle;
import net.cydanex.headhuntermod.client.particle.TestParticleParticle;

/**
 * Subscribing on the MOD bus with value Dist.CLIENT attaches the handler only on the client, so a
 * dedicated server never reaches these client particle classes.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HeadhunterModModParticles {
	/**
	 * This is static because the class-level subscriber annotation registers the class itself,
	 * which exposes only static handler methods to the bus.
	 */
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// Sixteen calls pair each type with its provider, one call per type; a type added to
		// HeadhunterModModParticleTypes gets no provider unless a matching line is added here.
		event.register(HeadhunterModModParticleTypes.TEST_PARTICLE_2.get(), TestParticle2Particle::provider);
		event.register(HeadhunterModModParticleTypes.TEST_PARTICLE.get(), TestParticleParticle::provider);
		event.register(HeadhunterModModParticleTypes.SWORDWAVEPART_1.get(), Swordwavepart1Particle::provider);
		event.register(HeadhunterModModParticleTypes.SWORDWAVEPART_2.get(), Swordwavepart2Particle::provider);
		event.register(HeadhunterModModParticleTypes.SHADOW_GRAB_BEAM_PARTICLE.get(),
				ShadowGrabBeamParticleParticle::provider);
		event.register(HeadhunterModModParticleTypes.PARTICLE_POWER_ABSORB.get(),
				ParticlePowerAbsorbParticle::provider);
		event.register(HeadhunterModModParticleTypes.PARTICLE_BALL_POWER.get(), ParticleBallPowerParticle::provider);
		event.register(HeadhunterModModParticleTypes.OPPO_PARTICLE_BALL_POWER.get(),
				OppoParticleBallPowerParticle::provider);
		event.register(HeadhunterModModParticleTypes.AWAKEN_PARTICLE.get(), AwakenParticleParticle::provider);
		event.register(HeadhunterModModParticleTypes.AWAKEN_RELEASE_PARTICLE.get(),
				AwakenReleaseParticleParticle::provider);
		event.register(HeadhunterModModParticleTypes.AWAKEN_RELEASE_2_PARTICLE.get(),
				AwakenRelease2ParticleParticle::provider);
		event.register(HeadhunterModModParticleTypes.STAGGER_BALL.get(), StaggerBallParticle::provider);
		// Oppo variants have their own types and providers, separate from the plain StaggerBall
		// ones registered beside them.
		event.register(HeadhunterModModParticleTypes.OPPO_STAGGER_BALL.get(), OppoStaggerBallParticle::provider);
		event.register(HeadhunterModModParticleTypes.STAGGER_BALL_2.get(), StaggerBall2Particle::provider);
		event.register(HeadhunterModModParticleTypes.OPPO_STAGGER_BALL_2.get(), OppoStaggerBall2Particle::provider);
		event.register(HeadhunterModModParticleTypes.STAGGER_BLAST.get(), StaggerBlastParticle::provider);
	}
}
