package com.sollevia;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

/**
 * Sprite whose position is kept in pixels. Constructors take metres and multiply by 60, so {2,1}
 * becomes {120,60}.
 */
public class BElement extends Sprite {
	private float PIXELS_PER_METER = 60f; // ilosc pikseli na metr

	protected float pos[]; // pozycja elementu w pixelach
	private SpriteBatch sbatch; // batch, na ktorym sie bedzie rysowac

	public BElement(Texture pic, float[] pos, float scale, SpriteBatch sb) {

		super(pic);
		this.pos = new float[] { pos[0] * PIXELS_PER_METER,
				pos[1] * PIXELS_PER_METER };
		this.sbatch = sb;
		// Puts the unscaled texture's centre on pos. Sprite scales about its centre by default, so
		// setScale keeps the centre in place.
		setPosition(this.pos[0] - (getWidth() / 2), this.pos[1] - (getHeight() / 2));
		setScale(scale);
	}
	public BElement(String picFile, float[] pos, float scale, SpriteBatch sb) {
		super(new Texture(Gdx.files.internal(picFile)));
		this.pos = new float[] { pos[0] * PIXELS_PER_METER,
				pos[1] * PIXELS_PER_METER };
		this.sbatch = sb;
		setScale(scale);
		setPosition(this.pos[0] - (getWidth() / 2), this.pos[1] - (getHeight() / 2));
	}

	/**
	 * Divides by 60 back to metres so it can be compared directly with Box2D body positions.
	 */
	public Vector2 getPosition() {
		return new Vector2(pos[0] / PIXELS_PER_METER, pos[1]
				/ PIXELS_PER_METER); // zwraca pozycje w METRACH
	}

	protected Vector2 getOO() {
		return new Vector2(pos[0] - getWidth() / 2,
				 pos[1] - getHeight() / 2); // zwraca pozycje w PIXELACH
	}

	public void draw() { // funkcja rysujaca na z gory podanym batchu
		draw(sbatch);
	}

};
