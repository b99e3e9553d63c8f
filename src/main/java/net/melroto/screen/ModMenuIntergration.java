/*
 * Implements the Mod Menu API interface but declares no members of its own.
 */
package net.melroto.screen;

import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntergration implements ModMenuApi
{
}
