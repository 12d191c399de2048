package org.bridedor.godtools.init.content;

import java.util.Arrays;
import java.util.List;

public final class BuildConfig {
    public static final List<String> BUNDLED_LANGUAGES = Arrays.asList("en");
    public static final List<String> BUNDLED_TOOLS = Arrays.asList("kgp", "fourlaws", "satisfied", "teachmetoshare");
}
