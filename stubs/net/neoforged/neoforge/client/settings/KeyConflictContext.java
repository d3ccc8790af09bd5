// Stand-in for NeoForge's key conflict contexts.
package net.neoforged.neoforge.client.settings;

/**
 * Only IN_GAME here; NeoForge also has UNIVERSAL and GUI.
 */
public enum KeyConflictContext { IN_GAME }
