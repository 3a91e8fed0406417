package net.minecraft;

// Stand-in for Minecraft's ResourceLocation (class_2960): a namespace and a path.
public record class_2960(String namespace, String path) {

    @Override
    public String toString() {
        return this.namespace + ":" + this.path;
    }
}
