// Stand-in for PermissionsEx's PermissionUser: the groups a player is in.
package ru.tehkode.permissions;

import java.util.HashSet;
import java.util.Set;

public class PermissionUser {
	private final Set<String> groups = new HashSet<>();

	public void addGroup(String group) {
		groups.add(group);
	}

	public boolean inGroup(String group) {
		return groups.contains(group);
	}
}
