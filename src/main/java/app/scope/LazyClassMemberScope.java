/*
 * Builds three name-keyed maps from jClass in the constructor. Entries of S() that pass
 * memberPredicate are grouped into lists per name, while entries of H() and u() that pass
 * memberFilter are kept one per name. The find methods read these maps, and getFieldNames returns
 * the field map's key set. getMethodNames and getPropertyNames instead re-run the filtered
 * sequences on every call. Linked maps and sets keep the source order.
 */
package app.scope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import f7.l_2;
import g7.k_2;
import g7.m_2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import l8.g_2;
import l8.n_2;
import l8.p_2;
import l8.q;
import l8.r_2;
import l8.t_2;
import l8.w_2;

import u8.e_2;

/** Indexes the methods, properties and fields of a Java class by name, keeping only the members accepted by the filter. */
public class LazyClassMemberScope implements MemberScope {
	private final g_2 jClass;
	private final l_2<q, Boolean> memberFilter;

	/**
	 * Accepts a method only when memberFilter accepts it and p_2.c returns false for it.
	 */
	private final l_2<r_2, Boolean> memberPredicate;
	private final Map<e_2, List<r_2>> methodsByName;
	private final Map<e_2, n_2> propertiesByName;
	private final Map<e_2, w_2> fieldsByName;

	public LazyClassMemberScope(final g_2 jClass, final l_2<? super q, Boolean> memberFilter) {
		super();
		k_2.f(jClass, "jClass");
		k_2.f(memberFilter, "memberFilter");

		this.jClass = jClass;
		this.memberFilter = (l_2<q, Boolean>) memberFilter;

		class MemberFilterPredicate extends m_2 implements l_2 {
			MemberFilterPredicate() {
				super(1);
			}

			public final boolean test(r_2 m) {
				k_2.f(m, "m");
				return memberFilter.invoke(m) && !p_2.c(m);
			}

			@Override
			public Object invoke(Object o) {
				return test((r_2) o);
			}
		}
		this.memberPredicate = new MemberFilterPredicate();

		// Methods that share a name go into one list in sequence order; for example, two entries
		// named foo give one key with a list of two.
		x9.h_2 sequence = x9.k_2.n(CollectionsKt.asSequence(jClass.S()), memberPredicate);
		Map destination = new LinkedHashMap();
		Iterator iterator = sequence.iterator();
		while (iterator.hasNext()) {
			Object element = iterator.next();
			Object key = ((r_2) element).getName();
			Object value = destination.get(key);
			if (value == null) {
				destination.put(key, (value = new ArrayList()));
			}
			((List) value).add(element);
		}
		methodsByName = destination;

		// put replaces on a repeated name, so the last matching entry for a name wins.
		sequence = x9.k_2.n(CollectionsKt.asSequence(jClass.H()), memberFilter);
		destination = new LinkedHashMap();
		iterator = sequence.iterator();
		while (iterator.hasNext()) {
			Object element = iterator.next();
			Object key = ((n_2) element).getName();
			destination.put(key, element);
		}
		propertiesByName = destination;

		Iterable fields = jClass.u();
		Collection filtered = new ArrayList();
		Iterator fieldIterator = fields.iterator();
		while (fieldIterator.hasNext()) {
			Object candidate = fieldIterator.next();
			// Fields are filtered eagerly into a list first, so the map below can be sized from
			// their count.
			Boolean accepted = (Boolean) ((l_2) memberFilter).invoke(candidate);
			if (accepted) {
				filtered.add(candidate);
			}
		}
		fields = filtered;
		// collectionSizeOrDefault gives the list's size, and MapsKt.mapCapacity turns that into a
		// hash capacity.
		destination = new LinkedHashMap(l7.d_2.c(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(fields, 10)), 16));
		iterator = fields.iterator();
		while (iterator.hasNext()) {
			Object element = iterator.next();
			Object key = ((w_2) element).getName();
			destination.put(key, element);
		}
		fieldsByName = destination;
	}

	/**
	 * Static access to the filter passed to the constructor.
	 */
	public static final l_2 getMemberFilter(LazyClassMemberScope scope) {
		return scope.memberFilter;
	}

	@Override
	public Set<e_2> getMethodNames() {
		// Recomputed from jClass.S() on every call rather than read from methodsByName; repeated
		// names collapse into one set entry.
		x9.h_2 sequence = x9.k_2.n(CollectionsKt.asSequence(jClass.S()), memberPredicate);

		Set destination = (Set) new LinkedHashSet();
		Iterator iterator = sequence.iterator();
		while (iterator.hasNext()) {
			Object element = iterator.next();
			e_2 name = ((t_2) element).getName();
			destination.add(name);
		}

		return (Set) destination;
	}

	@Override
	public w_2 findFieldByName(e_2 name) {
		k_2.f(name, "name");
		// Returns null when no accepted field has that name.
		return (w_2) fieldsByName.get(name);
	}

	@Override
	public n_2 findPropertyByName(e_2 name) {
		k_2.f(name, "name");
		return (n_2) propertiesByName.get(name);
	}

	@Override
	public Collection<r_2> findMethodsByName(e_2 name) {
		k_2.f(name, "name");

		Collection methodsOrNull = (Collection) methodsByName.get(name);
		// A name with no methods yields the value of CollectionsKt.f() rather than null.
		return methodsOrNull != null ? methodsOrNull : CollectionsKt.f();
	}

	@Override
	public Set<e_2> getFieldNames() {
		// Returns the map's own key set, built once in the constructor.
		return fieldsByName.keySet();
	}

	@Override
	public Set<e_2> getPropertyNames() {

		// Filters with memberFilter alone, the same rule used to build propertiesByName.
		x9.h_2 sequence = x9.k_2.n(CollectionsKt.asSequence(jClass.H()), memberFilter);

		Set destination = (Set) new LinkedHashSet();
		Iterator iterator = sequence.iterator();
		while (iterator.hasNext()) {
			Object element = iterator.next();
			e_2 name = ((t_2) element).getName();
			destination.add(name);
		}

		return (Set) destination;
	}

}
