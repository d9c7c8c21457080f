package core;

/** Marks a context that runs plugin code. */
public interface PluginContextApi {
}
