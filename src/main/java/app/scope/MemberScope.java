/*
 * Declares lookups by name for methods, fields and properties, plus the sets of their names.
 * EmptyMemberScope is a shared instance that returns null for field and property lookups and fixed
 * library values for everything else.
 */
package app.scope;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import g7.k_2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import l8.n_2;
import l8.r_2;
import l8.w_2;

import u8.e_2;

public interface MemberScope {

	/**
	 * LazyClassMemberScope returns a collection here for any name, never null.
	 */
	Collection<r_2> findMethodsByName(e_2 name);

	Set<e_2> getMethodNames();

	w_2 findFieldByName(e_2 name);

	n_2 findPropertyByName(e_2 name);

	Set<e_2> getFieldNames();

	Set<e_2> getPropertyNames();

	public final class EmptyMemberScope implements MemberScope {
		/**
		 * The only instance, since the constructor is private.
		 */
		public static final EmptyMemberScope EMPTY = new EmptyMemberScope();

		private EmptyMemberScope() {
		}

		@Override
		public List<r_2> findMethodsByName(e_2 name) {
			// The name is still checked with k_2.f even though this method never uses it.
			k_2.f(name, "name");
			return (List) CollectionsKt.f();
		}

		@Override
		public Set<e_2> getMethodNames() {
			return (Set) SetsKt.b();
		}

		@Override
		public w_2 findFieldByName(e_2 name) {
			k_2.f(name, "name");
			// null signals that no field has this name.
			return null;
		}

		@Override
		public n_2 findPropertyByName(e_2 name) {
			k_2.f(name, "name");
			return null;
		}

		@Override
		public Set<e_2> getFieldNames() {
			return (Set) SetsKt.b();
		}

		@Override
		public Set<e_2> getPropertyNames() {
			return (Set) SetsKt.b();
		}
	}
}
