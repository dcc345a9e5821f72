/*
 * Turns a sprite into a screen button: inside() converts the current touch to fractions of the
 * screen size and tests it against a box fixed at construction.
 */
package com.sollevia;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class Clicker extends BElement {

	private float PIXELS_PER_METER = 60f; // ilosc pikseli na metr
	private Vector2 startB;
	private Vector2 endB;
	private Vector2 click;
	private Vector2 dE;
	private Vector2 dS;
	private float clickerScale;

	public Clicker(float x, String picFile, float[] pos, float scale, SpriteBatch sb) {
		super(picFile,pos,scale,sb);
		// Screen y grows downward, so the box runs from the bottom edge up by the scaled image
		// height; a 60 px image at scale 0.5 on a 480 px screen gives 1 - 30/480 = 0.9375.
		startB = new Vector2(x, 1 - (getHeight()*scale)/(Gdx.graphics.getHeight()));
		// The box is always 0.1 of the screen width wide, starting at x.
		endB = new Vector2( 0.1f + x, 1);
		clickerScale = scale;
	
	}
	public Vector2 getPos() {
	  return new Vector2(getPosition().x * PIXELS_PER_METER,
	    getPosition().y * PIXELS_PER_METER);
	 }
	
	public boolean inside(){
		click = new Vector2((float) Gdx.input.getX()/Gdx.graphics.getWidth() , (float) Gdx.input.getY()/Gdx.graphics.getHeight());
   
		// The comparisons are strict, so a touch exactly on an edge is outside.
		if( (click.x > startB.x) && (click.x < endB.x) && (click.y > startB.y) && (click.y < endB.y ) )
		  return true;
		else
		  return false;
	}


	
	
	
}
