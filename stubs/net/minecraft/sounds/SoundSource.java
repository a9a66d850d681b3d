// Stand-in for the game (Minecraft): the sound category a sound plays in.
package net.minecraft.sounds;

public enum SoundSource {
	PLAYERS
}
