/*
 * Wraps one static Box2D body that has a box fixture sized from a scaled sprite, and draws that
 * sprite over it. Spawn coordinates are metres, and the sprite is placed in pixels by multiplying
 * them by PIXELS_PER_METER, so the two line up. Both constructors build the body the same way: one
 * takes a shared Texture and the other loads its own from a file path. The setters change the
 * single fixture after construction.
 */
package com.sollevia;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class StaticElement {
	protected World world;
	
	float radtodeg = 57.29578f;
	private float PIXELS_PER_METER = 60;
	private Sprite sprite;
	private SpriteBatch sbatch;	
	private Body body;
	private BodyDef bodyDef = new BodyDef();
	private FixtureDef fix = new FixtureDef();
	private PolygonShape poly;
	protected Fixture fixture;
	
	/**
	 * The sprite scales about its centre, so cw is how far the scaled edge moves in; a 100 px
	 * sprite at scale 0.2 gives cw = 50 - 10 = 40. The constructors later replace this position
	 * with one taken from the body.
	 */
	private Sprite createSprite(Texture spriteTex, float[] spawn, float scale)
	{
		Sprite sprite = new Sprite(spriteTex);
        
        float cw = sprite.getWidth()/2 - sprite.getWidth()*scale/2;
       
        sprite.setPosition(spawn[0]-cw, spawn[1]-cw);
        sprite.setScale(scale);
        
        return sprite;
	}
	
	public StaticElement(World w, Texture spriteTex, float[] spawn, float scale,SpriteBatch sb)
	{
		sbatch = sb;		
		sprite = createSprite(spriteTex,spawn,scale);
		
		bodyDef.type = BodyDef.BodyType.StaticBody;		
		bodyDef.position.set(spawn[0],spawn[1]);
		body = w.createBody(bodyDef);
		
		poly = new PolygonShape();
		// Half-extents in metres come from the scaled size: a 300 px sprite at scale 0.5 is 150
		// px, a half-width of 150/120 = 1.25 m.
		poly.setAsBox(sprite.getWidth()*sprite.getScaleX()/(PIXELS_PER_METER*2),sprite.getHeight()*sprite.getScaleY()/(PIXELS_PER_METER*2));
		
		//für sprite bounds
		sprite.setPosition(PIXELS_PER_METER*body.getPosition().x-sprite.getWidth()/2,PIXELS_PER_METER*body.getPosition().y-sprite.getHeight()/2);
	    // Subtracting half the unscaled size centres the sprite on the body, because scaling
	    // happens about the centre; a new body's angle is 0.
	    sprite.setRotation(body.getAngle()*radtodeg);
	    
		fix.shape = poly;
		// Friction 1.0 applies to every element until setFriction changes it.
		fix.density = 1.0f;	
		fix.friction = 1.0f;
		
		fixture = body.createFixture(fix);
		// createFixture copies the shape, so it can be disposed right after.
		poly.dispose();
	}
	public StaticElement(World w, String spritePath, float[] spawn, float scale,SpriteBatch sb)
	{
		sbatch = sb;
		
		// Each instance built this way loads its own Texture.
		Texture spriteTex = new Texture(Gdx.files.internal(spritePath));
		sprite = createSprite(spriteTex,spawn,scale);
		
		world = w;
		
        bodyDef.type = BodyDef.BodyType.StaticBody;		
		bodyDef.position.set(spawn[0],spawn[1]);
		body = w.createBody(bodyDef);
		
		poly = new PolygonShape();
		poly.setAsBox(sprite.getWidth()*sprite.getScaleX()/(PIXELS_PER_METER*2),sprite.getHeight()*sprite.getScaleY()/(PIXELS_PER_METER*2));
		
		//für sprite bounds
		sprite.setPosition(PIXELS_PER_METER*body.getPosition().x-sprite.getWidth()/2,PIXELS_PER_METER*body.getPosition().y-sprite.getHeight()/2);
	    sprite.setRotation(body.getAngle()*radtodeg);
	    
		fix.shape = poly;
		fix.density = 1.0f;	
		fix.friction = 1.0f;
		
		fixture = body.createFixture(fix);
		poly.dispose();
	}
	public Body getBody()
	{
		return body;
	}
	public void setFriction(float fr){
		fixture.setFriction(fr);
		body.resetMassData();
	}
	
	/**
	 * Density affects mass only after resetMassData recomputes it.
	 */
	public void setDensity(float de){
		fixture.setDensity(de);
		body.resetMassData();
	}
	
	public void setRestitution(float re){
		fixture.setRestitution(re);
        body.resetMassData();
	}
	
	/**
	 * Uses the batch given at construction, so it must run between that batch's begin() and end().
	 */
	public void draw()
	{
	    sprite.draw(sbatch);                
	 
	}
}
