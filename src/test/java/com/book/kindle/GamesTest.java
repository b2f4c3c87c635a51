package com.book.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

/** The game pages' rules: each page's script runs in Rhino over a stand-in document, then plays one move. */
public class GamesTest {
    // Every element is a dummy whose methods do nothing; the timers never fire.
    static final String DOCUMENT = "var el = function () { return {style: {}, appendChild: el, addEventListener: el}; };"
            + "var document = {getElementById: el, createElement: el, addEventListener: el};"
            + "var setInterval = el, setTimeout = el, clearTimeout = el;";

    /** Loads the inline script of assets/folder/index.html, then returns what code evaluates to. */
    static String play(String folder, String code) throws Exception {
        String html = Files.readString(Path.of("src/main/assets", folder, "index.html"));
        Matcher script = Pattern.compile("<script>(.*?)</script>", Pattern.DOTALL).matcher(html);
        assertTrue(folder + " has a script", script.find());
        try (Context cx = Context.enter()) {
            cx.setLanguageVersion(Context.VERSION_ES6);
            Scriptable scope = cx.initStandardObjects();
            cx.evaluateString(scope, DOCUMENT, "document", 1, null);
            cx.evaluateString(scope, script.group(1), folder, 1, null);
            return Context.toString(cx.evaluateString(scope, code, "test", 1, null));
        }
    }

    @Test
    public void game2048MergesOnceAndAddsOneTile() throws Exception {
        // Row 0 becomes 4,4 (the new 4 doesn't merge again), plus one new tile: three tiles, score 4.
        assertEquals("4,4 3 4", play("2048", "var g = newGame(Math.random);"
                + "g.board = [[2, 2, 4, 0], [0, 0, 0, 0], [0, 0, 0, 0], [0, 0, 0, 0]]; turn(g, 'left', Math.random);"
                + "var tiles = g.board.join().split(',').filter(function (v) { return v > 0; }).length;"
                + "g.board[0].slice(0, 2) + ' ' + tiles + ' ' + g.score"));
    }

    @Test
    public void snakeGrowsOnFoodAndDiesOnTheWall() throws Exception {
        // One step onto the food: length 4, score 1; then it runs right until the last column and into the wall.
        assertEquals("4 1 14 true", play("snake", "var s = newGame(Math.random), head = s.snake[0];"
                + "s.food = [head[0] + 1, head[1]]; step(s); var grown = s.snake.length + ' ' + s.score;"
                + "for (var i = 0; i < 30 && !s.over; i++) step(s);"
                + "grown + ' ' + s.snake[0][0] + ' ' + s.over"));
    }

    @Test
    public void tetrisClearsAFullBottomLine() throws Exception {
        // An O dropped into the last two columns fills row 19; row 18 (an L on the left, the O's top) falls into it.
        assertEquals("1 100 L0000000OO 0000000000", play("tetris", "var g = newGame(Math.random);"
                + "for (var c = 0; c < 8; c++) g.well[19][c] = 'J'; g.well[18][0] = 'L';"
                + "g.piece = makePiece('O'); g.piece.x = 8; hardDrop(g, Math.random);"
                + "[g.lines, g.score, g.well[19].join(''), g.well[18].join('')].join(' ')"));
    }

    @Test
    public void minesweeperFloodFillsAndLosesOnAMine() throws Exception {
        // Mines fill column 4: opening (0,0) opens columns 0-3 only; opening a mine loses.
        assertEquals("true true false false true", play("minesweeper", "var mines = [[0, 8]];"
                + "for (var r = 0; r < 9; r++) mines.push([r, 4]);"
                + "var b = makeBoard(mines); open(b, 0, 0);"
                + "var seen = [b.cells[1][1].open, b.cells[8][3].open, b.cells[0][5].open, b.lost].join(' ');"
                + "open(b, 0, 4); seen + ' ' + b.lost"));
    }
}
