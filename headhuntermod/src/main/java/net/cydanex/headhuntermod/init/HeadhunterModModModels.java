/*
 * Client-only registration of the layer definitions for two entity models, pairing each
 * LAYER_LOCATION with the factory that builds its mesh.
 */
package net.cydanex.headhuntermod.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.cydanex.headhuntermod.client.model.Modeldirectionlock;
import net.cydanex.headhuntermod.client.model.Modellaserbeammodel;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HeadhunterModModModels {
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Renderers that bake these layer locations depend on this registration. An unregistered
        // layer fails when it is baked.
        event.registerLayerDefinition(Modellaserbeammodel.LAYER_LOCATION, Modellaserbeammodel::createBodyLayer);
        event.registerLayerDefinition(Modeldirectionlock.LAYER_LOCATION, Modeldirectionlock::createBodyLayer);
    }
}
