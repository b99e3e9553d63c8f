// Stand-in for Fabric API's data generator (outside code; not run here).
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
}
