// Stand-in for Mod Menu's entrypoint type (outside code; not run here): nothing calls a member.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
}
