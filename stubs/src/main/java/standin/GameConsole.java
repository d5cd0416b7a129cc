// Stand-in for the game itself, played by typed commands.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_350;
import net.minecraft.class_364;
import net.minecraft.class_3675;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5250;

/**
 * The stand-in game console: one command a line, after each the current screen as text.
 */
public final class GameConsole {
    private static final String USAGE = "usage: type TEXT | key CODE | click LABEL | select N"
        + " | bind BINDING KEY | keys | open | quit";
    private static JsonObject mod;

    /**
     * Starts the game with the mod in a game dir (default run/), then reads commands until quit.
     */
    public static void main(String[] args) throws Exception {
        // Maven's own logger, which -q quiets, also prints the mod's log lines.
        System.setProperty("org.slf4j.simpleLogger.log.cookie-keybind-helper", "info");
        start(Path.of(args.length > 0 ? args[0] : "run"));
        System.out.print(render());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            System.out.print(run(line));
        }
    }

    /**
     * Boots the game with the keys in its options.txt, then the mod as the loader does: its
     * language, its client entry points, then its screen.
     */
    public static void start(Path gameDir) throws Exception {
        System.setProperty("standin.gameDir", gameDir.toString());
        if (Files.exists(gameDir.resolve("options.txt"))) {
            // Each line of options.txt is read as a key binding, unlike the game's options file,
            // which holds other settings too; a line naming no known binding only adds the usage
            // text to the ignored output.
            Files.readAllLines(gameDir.resolve("options.txt")).forEach(line -> run("bind " + line.substring(4).replace(':', ' ')));
        }
        mod = json("fabric.mod.json");
        for (String id : List.of("minecraft", mod.get("id").getAsString())) {
            json("assets/" + id + "/lang/en_us.json").entrySet()
                .forEach(entry -> class_5250.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        }
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) create(entrypoint)).onInitializeClient();
        }
        open();
    }

    /**
     * Carries out one command and gives what it prints, the current screen last.
     */
    public static String run(String command) {
        String[] words = command.split(" ", 2);
        String argument = words.length > 1 ? words[1] : "";
        StringBuilder out = new StringBuilder();
        try {
            switch (words[0]) {
                case "type" -> {
                    // Typing focuses the name field with no click, unlike the game, where a text
                    // field only takes characters after it has been given focus.
                    child(class_342.class, field -> true).method_25365(true);
                    for (char chr : argument.toCharArray()) {
                        screen().method_25400(chr, 0);
                    }
                }
                case "key" -> screen().method_25404(Integer.parseInt(argument), 0, 0);
                case "click" -> unfocusField(child(class_4185.class, b -> b.label().equals(argument)))
                    .method_25402(0, 0, 0);
                case "select" -> unfocusField((class_350<?>) child(class_350.class, list -> true))
                    .children().get(Integer.parseInt(argument) - 1).method_25402(0, 0, 0);
                case "bind" -> {
                    String[] keys = argument.split(" ");
                    Arrays.stream(class_310.method_1551().field_1690.field_1839)
                        .filter(binding -> binding.method_1431().equals(keys[0])).findFirst()
                        .orElseThrow(IllegalArgumentException::new)
                        .method_1422(class_3675.method_15981(keys[1]));
                    class_304.method_1426();
                }
                case "keys" -> class_304.KEY_TO_BINDING.forEach((key, binding) ->
                    out.append(key).append(" -> ").append(binding.method_1431()).append('\n'));
                case "open" -> open();
                default -> throw new IllegalArgumentException(command);
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            out.append(USAGE).append('\n');
        }
        return out.append(render()).toString();
    }

    /** Opens the screen as Mod Menu's config button does, with no parent to go back to. */
    private static void open() {
        try {
            // Only the first modmenu entry point is used, and the factory gets null as the parent,
            // so closing the screen goes back to no screen.
            ModMenuApi api = (ModMenuApi) create(mod.getAsJsonObject("entrypoints").getAsJsonArray("modmenu").get(0));
            class_310.method_1551().method_1507(api.getModConfigScreenFactory().create(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    private static JsonObject json(String resource) throws Exception {
        try (Reader reader = new InputStreamReader(GameConsole.class.getClassLoader().getResourceAsStream(resource))) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** A click on another child takes the name field's focus. */
    private static <T> T unfocusField(T clicked) {
        child(class_342.class, field -> true).method_25365(false);
        return clicked;
    }

    private static class_437 screen() {
        class_437 screen = class_310.method_1551().field_1755;
        if (screen == null) {
            throw new IllegalArgumentException("no screen");
        }
        return screen;
    }

    private static <T> T child(Class<T> type, Predicate<T> match) {
        for (class_364 child : screen().children()) {
            if (type.isInstance(child) && match.test(type.cast(child))) {
                return type.cast(child);
            }
        }
        throw new IllegalArgumentException("no such child");
    }

    private static String render() {
        class_437 screen = class_310.method_1551().field_1755;
        if (screen == null) {
            return "no screen\n";
        }
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        return context.toString();
    }
}
