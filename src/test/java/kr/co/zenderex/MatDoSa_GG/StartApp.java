package kr.co.zenderex.MatDoSa_GG;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: runs MainActivity under Robolectric with MainThread's own loop, plays the steps
 * given in -Dsteps (or a file named by -Dsteps.file) and writes the game's first frame, then the frame
 * after each step, to target/frames/NN-step.png. Steps, separated by ';' or new lines: "tap x y", "drag x1 y1 x2 y2",
 * "back", "wait ms" (coordinates in the game's 480x800 space).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void run() throws Exception {
		String steps = System.getProperty("steps", "");
		String file = System.getProperty("steps.file", "");
		if (!file.isEmpty()) steps = new String(Files.readAllBytes(new File(file).toPath()));
		new File("target/frames").mkdirs();
		GameDriver game = new GameDriver(true);
		game.until(() -> game.drawn, 100);
		int n = 0;
		game.savePng(String.format("target/frames/%02d-start.png", n++));
		for (String step : steps.split("[;\n]")) {
			String[] a = step.trim().split("\\s+");
			if (a[0].isEmpty()) continue;
			switch (a[0]) {
				case "tap": game.tap(Float.parseFloat(a[1]), Float.parseFloat(a[2])); break;
				case "drag": game.drag(Float.parseFloat(a[1]), Float.parseFloat(a[2]), Float.parseFloat(a[3]), Float.parseFloat(a[4])); break;
				case "back": game.back(); break;
				case "wait": game.waitMs(Long.parseLong(a[1])); break;
				default: throw new IllegalArgumentException("unknown step: " + step);
			}
			game.waitMs(300);
			game.savePng(String.format("target/frames/%02d-%s.png", n++, a[0]));
			System.out.println("step " + step.trim() + " -> " + game.screen());
		}
	}
}
