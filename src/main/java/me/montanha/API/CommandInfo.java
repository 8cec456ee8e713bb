/*
 * Annotation kept at run time, so a command class's help text, usage and aliases can be read while
 * the plugin runs.
 */
package me.montanha.API;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Describes a /sab sub-command; permission true marks an op command.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CommandInfo
{
	String description();
	String usage();
	String[] aliases();
	boolean permission();
}
