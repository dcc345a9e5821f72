/*
 * Builds pandas and levels directly in a private Box2D world, using the Game harness for its
 * mocked input, sound and Gdx statics. It calls controls, goal and death directly, with no world
 * step or render in between.
 */
package com.sollevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import org.junit.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

/** The rules the jobs rest on: the panda's controls and each level's goal and death checks. */
public class RulesTest {
	/**
	 * This field must be initialised before batch, because constructing Game sets the Gdx statics,
	 * GL included, that SpriteBatch needs.
	 */
	private final Game game = new Game();
	private final SpriteBatch batch = new SpriteBatch();
	private World world = new World(new Vector2(0, -9.81f), true);

	private Panda pandaAt(float x, float y) {
		Panda panda = new Panda(world, batch);
		panda.getBody().setTransform(x, y, 0);
		return panda;
	}

	private float speedAfterTilt(float tilt, float x) {
		when(game.input.getAccelerometerY()).thenReturn(tilt);
		Panda panda = pandaAt(x, 3);
		// The starting speed is (1, -2); one controls call must leave the -2 unchanged.
		panda.getBody().setLinearVelocity(1, -2);
		panda.controls(0);
		assertEquals(-2, panda.getBody().getLinearVelocity().y, 0.001f);
		return panda.getBody().getLinearVelocity().x;
	}

	@Test
	public void tiltPastTwoMovesTheRoundedExcessTwiceOverUpToSix() {
		// in the dead zone the speed is left as it was, 1
		float[][] tiltAndSpeed = { { 2.4f, 1 }, { 2.6f, 2 }, { -2.6f, -2 }, { 9, 8 }, { -9, -8 } };
		for (float[] c : tiltAndSpeed) {
			assertEquals("tilt " + c[0], c[1], speedAfterTilt(c[0], 5), 0.001f);
		}
	}

	@Test
	public void thePandaStopsAtTheLevelsEdges() {
		// The right edge therefore lies between x 12.9 and 13.1, and the left edge between -0.1
		// and 0.1; past an edge, the speed toward it is zeroed.
		assertEquals(6, speedAfterTilt(5, 12.9f), 0.001f);
		assertEquals(0, speedAfterTilt(5, 13.1f), 0.001f);
		assertEquals(-6, speedAfterTilt(-5, 0.1f), 0.001f);
		assertEquals(0, speedAfterTilt(-5, -0.1f), 0.001f);
	}

	@Test
	public void aJumpNeedsATouchOffRestartOrUpAnArmedGateAndLittleVerticalSpeed() {
		Panda panda = pandaAt(5, 3);
		Body body = panda.getBody();
		game.touch(400, 200);
		panda.controls(0);
		assertTrue(body.getLinearVelocity().y > 5);

		body.setLinearVelocity(0, 0);
		// The same held touch does not jump a second time.
		panda.controls(0);
		assertEquals(0, body.getLinearVelocity().y, 0.001f);

		panda.setJump(true);
		body.setLinearVelocity(0, -3);
		// The gate is armed, but falling at -3 is too fast to jump; the gate stays armed, as the
		// next case shows.
		panda.controls(0);
		assertEquals(-3, body.getLinearVelocity().y, 0.001f);

		body.setLinearVelocity(0, 0.5f);
		game.release();
		when(game.input.isKeyPressed(Input.Keys.DPAD_UP)).thenReturn(true);
		// The up key alone jumps at a vertical speed of 0.5.
		panda.controls(0);
		assertTrue(body.getLinearVelocity().y > 5);
		verify(game.jump, times(2)).play();

		Panda other = pandaAt(5, 3);
		when(game.input.isKeyPressed(Input.Keys.DPAD_UP)).thenReturn(false);
		assertFalse(other.restarted());
		game.touch(720, 450);
		// A touch on the restart button restarts without jumping, so the play count stays at 2.
		other.controls(0);
		assertTrue(other.restarted());
		assertEquals(0, other.getBody().getLinearVelocity().y, 0.001f);
		verify(game.jump, times(2)).play();
	}

	@Test
	public void eachLevelsGoalIsItsPandaOrTreasureNearTheTarget() {
		// level, whether the treasure (not the panda) must reach the target, target x, y, radius
		float[][] goals = { { 0, 0, 3, 4, 0.4f }, { 1, 0, 6, 5, 0.6f }, { 2, 0, 9, 5.5f, 0.4f },
				{ 3, 1, 3, 1, 0.4f }, { 4, 1, 12, 2, 0.4f }, { 5, 0, 2, 5.5f, 0.4f }, { 6, 0, 2, 5.5f, 0.4f },
				{ 7, 1, 1, 1, 0.4f }, { 8, 1, 7, 4.3f, 0.5f }, { 9, 1, 5, 2.3f, 0.5f }, { 10, 0, 4, 6, 0.5f },
				{ 11, 1, 5, 3, 0.4f } };
		Level[] levels = game.field(game.physio, "levels");
		for (float[] g : goals) {
			Level level = levels[(int) g[0]];
			// A new world per level, so no bodies remain from earlier cases.
			world = new World(new Vector2(0, -9.81f), true);
			level.create(world, batch);
			Panda panda = pandaAt(0, 3.2f);
			Body mover = g[1] == 1 ? game.<DynamicElement>field(level, "skarb").getBody() : panda.getBody();

			// For the level 1 case, 3 + 0.4 - 0.05 = 3.35 reaches the goal, and 3.45 on the next
			// check does not.
			mover.setTransform(g[2] + g[4] - 0.05f, g[3], 0);
			assertTrue("goal of level " + (int) (g[0] + 1), level.goal(panda));
			mover.setTransform(g[2] + g[4] + 0.05f, g[3], 0);
			assertFalse("goal of level " + (int) (g[0] + 1), level.goal(panda));
		}
	}

	@Test
	public void fallingBelowMinusPointFourIsDeathInEveryLevelButTheSecond() {
		Level[] levels = game.field(game.physio, "levels");
		for (int i = 0; i < levels.length; i++) {
			world = new World(new Vector2(0, -9.81f), true);
			levels[i].create(world, batch);
			Panda panda = pandaAt(5, -0.5f);
			// y -0.5 counts as death in every level but index 1; y -0.3 never does.
			assertEquals("level " + (i + 1), i != 1, levels[i].death(panda));
			panda.getBody().setTransform(5, -0.3f, 0);
			assertFalse("level " + (i + 1), levels[i].death(panda));
		}
	}
}
