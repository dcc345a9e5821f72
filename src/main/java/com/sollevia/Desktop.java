package com.sollevia;

import com.badlogic.gdx.backends.jogl.JoglApplication;

public class Desktop {
	public static void main(String[] arg) {
		new JoglApplication(new Physio(), "physio",800,480, false);
	}

}
