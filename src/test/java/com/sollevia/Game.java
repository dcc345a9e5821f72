package com.sollevia;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.mockito.invocation.InvocationOnMock;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Files;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.GdxNativesLoader;

/**
 * Runs a Physio as the backends join it (create, resize to 800x480, then one render a frame) with
 * libGDX's natives and the real assets, and with GL, input, audio and the screen mocked. It records
 * the files the game asks for and, per frame, the files whose textures the frame binds to draw.
 */
class Game {
	static final int WIDTH = 800, HEIGHT = 480;
	/** Where the menu's world buttons are touched, at y = 450. */
	static final int[] WORLD_BUTTON_X = { 100, 200, 530, 720 };

	final Physio physio = new Physio();
	final Input input = mock(Input.class);
	final Sound jump = mock(Sound.class);
	final Music music = mock(Music.class);
	/**
	 * Every GL call goes through gl(), which hands out ids and ties textures to files.
	 */
	final GL20 gl = mock(GL20.class, this::gl);
	/** Files asked for, and textures drawn, during the last frame. */
	final List<String> loaded = new ArrayList<>();
	final Set<String> drawn = new HashSet<>();

	private final Map<Integer, String> textureFiles = new HashMap<>();
	private String lastFile;
	private float[] projection;
	private int ids;

	Game() {
		GdxNativesLoader.load();
		Files files = new Lwjgl3Files();
		// Each Files call is passed to the real Lwjgl3Files. Its first argument is kept as the
		// path, so glGenTexture can name the texture it makes.
		Gdx.files = mock(Files.class, inv -> {
			lastFile = inv.getArgument(0);
			loaded.add(lastFile);
			return inv.getMethod().invoke(files, inv.getArguments());
		});
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.gl30 = null;
		Gdx.input = input;
		Gdx.audio = mock(Audio.class);
		when(Gdx.audio.newSound(any())).thenReturn(jump);
		when(Gdx.audio.newMusic(any())).thenReturn(music);
		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(WIDTH);
		when(graphics.getHeight()).thenReturn(HEIGHT);
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		Gdx.graphics = graphics;
		Gdx.app = mock(Application.class);
		when(Gdx.app.getGraphics()).thenReturn(graphics);
		physio.create();
		physio.resize(WIDTH, HEIGHT);
	}

	private Object gl(InvocationOnMock inv) throws Throwable {
		switch (inv.getMethod().getName()) {
		case "glCreateShader":
		case "glCreateProgram":
		case "glGenBuffer":
			// Ids start at 1 and one counter serves shaders, programs, buffers and textures, so no
			// object gets 0, which GL reserves for none.
			return ++ids;
		case "glGenTexture":
			// Names the texture after the file asked for last. This holds only if each image is
			// read just before its texture is generated.
			textureFiles.put(++ids, lastFile);
			return ids;
		case "glGetShaderiv":
		case "glGetProgramiv":
			int name = inv.getArgument(1);
			// Reporting success keeps shader compile and link checks from failing. Other queries
			// leave the buffer untouched.
			if (name == GL20.GL_COMPILE_STATUS || name == GL20.GL_LINK_STATUS) {
				((IntBuffer) inv.getArgument(2)).put(0, 1);
			}
			return null;
		case "glBindTexture":
			// An id with no file, such as 0 to unbind, adds null.
			drawn.add(textureFiles.get((Integer) inv.getArgument(1)));
			return null;
		case "glUniformMatrix4fv":
			// Keeps only the float[] overload; uploads through a FloatBuffer are not seen. The
			// last matrix uploaded is taken as the projection.
			if (inv.getArgument(3) instanceof float[]) {
				projection = ((float[]) inv.getArgument(3)).clone();
			}
			return null;
		default:
			return RETURNS_DEFAULTS.answer(inv);
		}
	}

	void frame() {
		// Cleared first so that loaded and drawn cover this frame only.
		loaded.clear();
		drawn.clear();
		physio.render();
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			frame();
		}
	}

	/** Renders frames until one loads files, for at most 5 s; gives the real time that took. */
	long framesUntilLoad() throws InterruptedException {
		long start = System.currentTimeMillis();
		do {
			// The sleep lets clock time pass, for waits that the game times by the clock rather
			// than by frames.
			Thread.sleep(10);
			frame();
		} while (loaded.isEmpty() && System.currentTimeMillis() - start < 5000);
		// Returns about 5000 when nothing loaded, so callers must check loaded as well.
		return System.currentTimeMillis() - start;
	}

	void touch(int x, int y) {
		when(input.isTouched()).thenReturn(true);
		when(input.isTouched(0)).thenReturn(true);
		when(input.getX()).thenReturn(x);
		when(input.getY()).thenReturn(y);
	}

	/** Starts a level as a player does: a touch on its world's menu button, then the levels before it. */
	void play(int level) {
		// Three levels per world: level 4 touches WORLD_BUTTON_X[1] = 200, then advanceTo builds
		// level 4.
		touch(WORLD_BUTTON_X[level / 3], 450);
		frame();
		release();
		if (level % 3 != 0) {
			advanceTo(level);
		}
	}

	/** Builds a level as Physio does once the one before it is complete. */
	void advanceTo(int level) {
		try {
			// Set first so Physio's own level index matches the level built next.
			Field current = Physio.class.getDeclaredField("currentLevel");
			current.setAccessible(true);
			current.setInt(physio, level);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		physio.create(level);
	}

	void release() {
		when(input.isTouched()).thenReturn(false);
		when(input.isTouched(0)).thenReturn(false);
	}

	Body panda() {
		return this.<Panda>field(physio, "panda").getBody();
	}

	/** The x of the camera's centre in the projection the last frame drew with. */
	float cameraX() {
		// For an unrotated orthographic matrix, m[0] = 2/width and m[12] = -2·cx/width. A width of
		// 800 centred at 400 gives -(-1)/0.0025 = 400.
		return -projection[12] / projection[0];
	}

	@SuppressWarnings("unchecked")
	<T> T field(Object owner, String name) {
		// getDeclaredField sees only the class's own fields, so inherited ones are looked for up
		// the superclasses.
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	static List<String> data(String... names) {
		List<String> paths = new ArrayList<>();
		for (String name : names) {
			paths.add("data/" + name);
		}
		return paths;
	}

	/** What building a level loads after its own files: the panda, its restart button and jump sound. */
	static List<String> level(String... names) {
		List<String> paths = data(names);
		paths.addAll(data("misiu.png", "riplej.png", "audio/jump.mp3"));
		return paths;
	}

	static final List<String> MENU = Arrays.asList("data/menu1.png", "data/a.png", "data/b.png", "data/c.png",
			"data/d.png");
}
