/*
 * Each test builds a Game harness, reaches a level through the menu and renders frames. It then
 * checks the files a frame asked for, the textures it bound, the physics world read by reflection,
 * and the mocked GL, sound and input calls. Loaded files are compared as lists, so order and
 * repeats count.
 */
package com.sollevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

/** The game's jobs, each through Physio as the backends drive it. */
public class GameTest {
	/**
	 * skrzynia.png is asked for twice, and the list comparison counts both requests.
	 */
	static final List<String> LEVEL1 = Game.level("skalki.png", "drzewko.png", "skarb.png", "skrzynia.png",
			"skrzynia.png");

	@Test
	public void menuShowsTheWorldsAndEachButtonStartsItsWorldsFirstLevel() {
		// Entry w is the first level of world w, the one that button w builds.
		List<List<String>> firstLevels = Arrays.asList(LEVEL1,
				Game.level("skalki.png", "drzewko.png", "skrzynia.png", "skarb.png", "goal.png"),
				Game.level("trawa.png", "skarb.png", "chmurka3.png", "chmurka3.png"),
				Game.level("luski.png", "skarb.png", "goal.png", "deska2.png", "deska2.png", "deska2.png"));
		for (int world = 0; world < 4; world++) {
			Game game = new Game();
			// These are verified before any frame, so creating the game already starts the looping
			// music.
			verify(game.music).setLooping(true);
			verify(game.music).play();
			game.frame();
			assertTrue(game.drawn.containsAll(Game.MENU));

			// A touch away from the buttons' row at y = 450 loads nothing and leaves the menu
			// shown.
			game.touch(400, 200);
			game.frame();
			assertEquals(Collections.emptyList(), game.loaded);
			assertTrue(game.drawn.containsAll(Game.MENU));

			game.touch(Game.WORLD_BUTTON_X[world], 450);
			game.frame();
			assertEquals(firstLevels.get(world), game.loaded);
			assertFalse(game.drawn.contains("data/menu1.png"));
		}
	}

	@Test
	public void everyLevelBuildsWithThePandaStepsAndDraws() {
		// Expected body and joint counts per level index; the twelfth level, for instance, has 49
		// bodies and 15 joints.
		int[][] bodiesAndJoints = { { 33, 0 }, { 34, 0 }, { 37, 0 }, { 36, 0 }, { 37, 0 }, { 35, 4 }, { 33, 2 },
				{ 52, 0 }, { 38, 2 }, { 35, 3 }, { 34, 3 }, { 49, 15 } };
		float[][] background = { { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 }, { 0.1f, 0.03f, 0.3f },
				{ 0.9f, 0.9f, 1 }, { 0.9f, 0.9f, 1 }, { 0.9f, 0.9f, 1 }, { 0.9f, 0.9f, 1 }, { 0.2f, 0.9f, 0.1f },
				{ 0.2f, 0.9f, 0.1f }, { 0.2f, 0.9f, 0.1f } };
		Game game = new Game();
		game.play(0);
		for (int level = 0; level < 12; level++) {
			game.advanceTo(level);
			// Levels 0 to 3 share a black clear colour, so without clearing the mock, a level that
			// set no colour would pass on its predecessor's calls.
			clearInvocations(game.gl);
			game.frames(120);

			World world = game.field(game.physio, "world");
			assertEquals("bodies of level " + (level + 1), bodiesAndJoints[level][0], world.getBodyCount());
			assertEquals("joints of level " + (level + 1), bodiesAndJoints[level][1], world.getJointCount());
			Array<Body> bodies = new Array<Body>();
			world.getBodies(bodies);
			for (Body body : bodies) {
				assertFalse(Float.isNaN(body.getPosition().x + body.getPosition().y + body.getAngle()));
			}
			assertTrue(game.drawn.containsAll(Game.data("misiu.png", "riplej.png")));
			verify(game.gl, atLeastOnce()).glClearColor(background[level][0], background[level][1],
					background[level][2], 1f);
		}
	}

	@Test
	public void tiltOrTheLeftKeyMovesThePandaAndATouchJumpsOnceUntilItLands() {
		Game game = new Game();
		game.play(0);
		game.frames(90);
		Body panda = game.panda();

		when(game.input.getAccelerometerY()).thenReturn(5f);
		game.frames(10);
		// As in RulesTest, tilt 5 gives a speed of 6: its excess over 2, which is 3, doubled.
		assertEquals(6f, panda.getLinearVelocity().x, 0.001f);
		when(game.input.getAccelerometerY()).thenReturn(-5f);
		game.frame();
		assertEquals(-6f, panda.getLinearVelocity().x, 0.001f);
		when(game.input.getAccelerometerY()).thenReturn(0f);
		when(game.input.isKeyPressed(Input.Keys.DPAD_LEFT)).thenReturn(true);
		game.frame();
		// The key gives -8, faster than the -6 from tilt -5.
		assertEquals(-8f, panda.getLinearVelocity().x, 0.001f);
		when(game.input.isKeyPressed(Input.Keys.DPAD_LEFT)).thenReturn(false);

		game.touch(400, 200);
		game.frame();
		verify(game.jump).play();
		assertTrue(panda.getLinearVelocity().y > 5);
		game.frames(5);
		// There is still only one play after five more held frames, so a held touch does not jump
		// again.
		verify(game.jump).play();

		game.release();
		game.frames(180);
		game.touch(400, 200);
		game.frame();
		// After the release and 180 frames (three seconds at 1/60 s), a new touch jumps again.
		verify(game.jump, times(2)).play();
	}

	@Test
	public void restartButtonRebuildsTheLevel() {
		Game game = new Game();
		game.play(0);
		game.frames(30);
		Body before = game.panda();
		SpriteBatch batch = game.field(game.physio, "batch");

		game.touch(720, 450);
		game.frame();
		assertEquals(LEVEL1, game.loaded);
		assertNotSame(before, game.panda());
		// The old batch's shader program is deleted, so a rebuild disposes of the previous batch.
		verify(game.gl).glDeleteProgram(batch.getShader().getHandle());
		assertEquals(3.2f, game.panda().getPosition().y, 0.1f);
		verify(game.jump, never()).play();
	}

	@Test
	public void fallingBelowTheGroundRebuildsTheLevel() {
		Game game = new Game();
		game.play(0);
		game.frames(30);
		game.frame();
		assertEquals(Collections.emptyList(), game.loaded);

		// y = -1 is below the -0.4 death line that RulesTest checks for this level.
		game.panda().setTransform(-5, -1, 0);
		game.frame();
		assertEquals(LEVEL1, game.loaded);
	}

	@Test
	public void reachingTheTreasureShowsCompleteThenBuildsTheNextLevel() throws InterruptedException {
		Game game = new Game();
		game.play(0);
		game.frame();
		assertFalse(game.drawn.contains("data/complete.png"));

		// (3, 4) is level 1's target, which the panda itself must reach.
		game.panda().setTransform(3, 4, 0);
		game.frame();
		assertTrue(game.drawn.contains("data/complete.png"));
		// framesUntilLoad sleeps 10 ms per frame; the next level is built no sooner than 2.9 s of
		// real time after the complete image first shows.
		assertTrue(game.framesUntilLoad() >= 2900);
		assertEquals(Game.level("skalki.png", "drzewko.png", "skarb.png", "skrzynia.png", "skrzynia.png",
				"skrzynia.png"), game.loaded);
	}

	@Test
	public void completingTheLastLevelReturnsToTheMenu() throws InterruptedException {
		Game game = new Game();
		game.play(11);
		game.frame();
		Level[] levels = game.field(game.physio, "levels");
		DynamicElement treasure = game.field(levels[11], "skarb");

		// Level 12's goal needs its treasure, not the panda, at (5, 3).
		treasure.getBody().setTransform(5, 3, 0);
		game.frame();
		assertTrue(game.drawn.contains("data/complete.png"));
		assertTrue(game.framesUntilLoad() >= 2900);
		// After the last level, the menu's five files are loaded in place of a level.
		assertEquals(Game.MENU, game.loaded);
		game.frame();
		assertTrue(game.drawn.containsAll(Game.MENU));
		assertFalse(game.drawn.contains("data/misiu.png"));
	}

	/** Holds the panda at an offset in metres right of the camera's centre for some frames. */
	private static void holdPanda(Game game, float offset, int frames) {
		for (int i = 0; i < frames; i++) {
			game.panda().setTransform(game.cameraX() / Physio.PIXELS_PER_METER + offset, 3.2f, 0);
			game.panda().setLinearVelocity(0, 0);
			game.frame();
		}
	}

	@Test
	public void cameraFollowsThePandaOutsideTheDeadZoneWithTheRestartButton() {
		Game game = new Game();
		game.play(0);
		Clicker restart = game.field(game.field(game.physio, "panda"), "restarts");
		// the panda starts at x = 0, more than 800/300 m left of the camera's 6 m centre
		game.frames(2);
		float camera = game.cameraX(), button = restart.getX();
		game.frames(10);
		assertEquals(camera - 6, game.cameraX(), 0.01f);
		assertEquals(button - 6, restart.getX(), 0.01f);

		holdPanda(game, 0, 5);
		camera = game.cameraX();
		button = restart.getX();
		holdPanda(game, 2.5f, 5);
		// Moving the panda from the centre to 2.5 m right leaves the camera and button where they
		// were, inside the dead zone.
		assertEquals(camera, game.cameraX(), 0.01f);
		assertEquals(button, restart.getX(), 0.01f);

		holdPanda(game, 3, 1);
		camera = game.cameraX();
		button = restart.getX();
		holdPanda(game, 3, 10);
		// At 3 m right the camera follows, moving 6 over ten frames, the same amount it moved left
		// at the start; the button moves with it.
		assertEquals(camera + 6, game.cameraX(), 0.01f);
		assertEquals(button + 6, restart.getX(), 0.01f);
	}
}
