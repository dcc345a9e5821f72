/*
 * Starts the game on the desktop in an 800x480 window titled physio, with foreground rendering
 * capped at 60 frames per second.
 */
package com.sollevia;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class Desktop {
	public static void main(String[] arg) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("physio");
		config.setWindowedMode(800,480);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new Physio(), config);
	}

}
