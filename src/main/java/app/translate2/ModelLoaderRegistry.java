/*
 * Lazily creates and caches one ModelLoader per model name, keyed by a fixed prefix plus that
 * name. Each new loader's downloader comes from the FilterJobSection factory, and every loader
 * gets the same DelayConfig.
 */
package app.translate2;

import translation.LanguageModel;

import java.util.HashMap;

public final class ModelLoaderRegistry {
    public final HashMap loaders;
    public final DelayConfig delayConfig;
    public final FilterJobSection loaderFactory;

    public ModelLoaderRegistry(DelayConfig delayConfig, FilterJobSection filterJobSection) {
        this.delayConfig = delayConfig;
        this.loaderFactory = filterJobSection;
        this.loaders = new HashMap();
    }

    public final ModelLoader getLoader(LanguageModel languageModel) {
        // Language codes that map to the same model name produce the same key and so share one
        // loader.
        String key = "COM.GOOGLE.BASE_TRANSLATE:".concat(BffDisplayService.getModelName(languageModel.languageCode));
        // Lookup and insertion happen under one lock, so concurrent callers for the same model
        // receive the same instance and the factory runs once per key.
        synchronized (this.loaders) {
            if (this.loaders.containsKey(key)) {
                return (ModelLoader) this.loaders.get(key);
            }
            FilterSalarySection downloader = this.loaderFactory.create(languageModel);
            ModelLoader modelLoader = new ModelLoader(downloader, this.delayConfig);
            this.loaders.put(key, modelLoader);
            return modelLoader;
        }
    }
}
