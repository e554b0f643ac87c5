// WorldGuard stand-in.
package com.sk89q.worldguard.protection.flags;

public enum DefaultFlag { USE }
