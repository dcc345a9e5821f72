/*
 * Pairs a sprite with a dynamic Box2D body whose single box fixture matches the sprite's scaled
 * size, at 60 pixels per metre. Each constructor builds the sprite first, then the body at the
 * given position in metres, then the fixture. draw() copies the body's position and angle onto the
 * sprite each frame and draws it on the stored batch. The setters change that one fixture.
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

class DynamicElement {

	private float PIXELS_PER_METER = 60f; // ilosc pikseli na metr
	private BodyDef bodyDef = new BodyDef();
	private PolygonShape poly = new PolygonShape();
	private FixtureDef fix = new FixtureDef();
	private Body body;

    /**
     * Equal to 180/π and turns the body's angle in radians into the sprite's degrees.
     */
    float radtodeg = 57.29578f;
	private Sprite sprite;
	private SpriteBatch sbatch;
	private Fixture f;
	protected World world;
	public DynamicElement(World world, Texture pic, float pos[], float scale,
			SpriteBatch sb) {
		this.sbatch = sb;
		sprite = createSprite(pic, pos, scale);

		bodyDef.type = BodyDef.BodyType.DynamicBody;

		bodyDef.position.set(pos[0], pos[1]);
		body = world.createBody(bodyDef);
		// setAsBox takes half sizes in metres: a 120 px wide image at scale 0.5 gives 120*0.5/120
		// = 0.5, which makes a box 1 m wide.
		poly.setAsBox(sprite.getWidth()* sprite.getScaleX() / (PIXELS_PER_METER * 2),
						sprite.getHeight()* sprite.getScaleY() / (PIXELS_PER_METER * 2));
		fix.shape = poly;
		fix.density = 1f; // 1kg to 1metr2
		fix.friction = 1f;
		f = body.createFixture(fix);
		// The fixture keeps its own copy of the shape, so the native shape can be freed at once;
		// poly must not be used again after this.
		poly.dispose();

	}
	public DynamicElement(World world, String picFile, float pos[], float scale,
			SpriteBatch sb) {
		this.sbatch = sb;
		// The world field is set only in this constructor, so subclasses that read it must be
		// built through here.
		this.world = world;
		Texture pic = new Texture(Gdx.files.internal(picFile));
		sprite = createSprite(pic, pos, scale);

		bodyDef.type = BodyDef.BodyType.DynamicBody;

		bodyDef.position.set(pos[0], pos[1]);
		body = world.createBody(bodyDef);
		poly.setAsBox(sprite.getWidth()* sprite.getScaleX() / (PIXELS_PER_METER * 2),
						sprite.getHeight()* sprite.getScaleY() / (PIXELS_PER_METER * 2));
		fix.shape = poly;
		fix.density = 1f; // 1kg to 1metr2
		fix.friction = 1f;
		f = body.createFixture(fix);
		poly.dispose();

	}
	private Sprite createSprite(Texture pic, float pos[], float scale) {
		Sprite sp = new Sprite(pic);
		// The position set here is in the units passed in, and draw() replaces it on the first
		// frame anyway.
		float cw = sp.getWidth() / 2 - sp.getWidth() * scale / 2;
		sp.setPosition(pos[0] - cw, pos[1] - cw);
		sp.setScale(scale);

		return sp;
	}

	public Body getBody() {
		return body;
	}
	public Sprite getSprite() {
		return sprite;
	}

	public void setFriction(float fr) {
		f.setFriction(fr);
		body.resetMassData();
	}

	public void setRestitution(float rs) {
		f.setRestitution(rs);
		body.resetMassData();
	}

	public void setDensity(float de) {
		f.setDensity(de);
		// Changing density does not update the body's mass by itself, so mass data is recomputed
		// from the fixtures.
		body.resetMassData();
	}
	public void draw() {
		// The sprite's origin is its centre, so scaling happens around that point; subtracting
		// half the unscaled size centres it on the body. A body at (3,3) m is drawn around
		// (180,180) px.
		getSprite().setPosition(
				PIXELS_PER_METER * getBody().getPosition().x
						- (getSprite().getWidth() / 2),
				PIXELS_PER_METER * getBody().getPosition().y
						- (getSprite().getHeight() / 2));
		sprite.setRotation(radtodeg * body.getAngle());
		getSprite().draw(sbatch);

	}
}
