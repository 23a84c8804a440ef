package com.dalralix.virtualrace.data.repositories;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalralix.virtualrace.data.models.UpdatableModel;
import com.dalralix.virtualrace.data.models.entry.event.Mission;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Provider;

import rx.functions.Func1;

public abstract class BaseRepository<T extends UpdatableModel<T>> implements ItemRepository<T>
{
	Provider<Realm> realmProvider;

	Class<T> clazz;

	public BaseRepository(Provider<Realm> realmProvider, Class<T> clazz)
	{
		this.realmProvider = realmProvider;
		this.clazz = clazz;
	}

	public List<T> getAllAsList()
	{
		List<T> list = new ArrayList<>();
		try (Realm realm = realmProvider.get())
		{
			// Copies the results out of Realm so they stay usable after the instance closes; an
			// empty table gives an empty list.
			list = realm.copyFromRealm(realm.where(clazz).findAll());
		}
		return list;
	}

	@SuppressWarnings("WeakerAccess")
	List<T> getAllSync()
	{
		// Copied out of Realm, as getAllAsList does, so the list stays readable once it closes.
		return getAllAsList();
	}

	@SuppressWarnings("WeakerAccess")
	Flowable<RealmResults<T>> getAllAsync()
	{
		final Realm realm = realmProvider.get();
		// The Realm stays open for the life of the stream and is closed when it terminates or is
		// cancelled.
		return RxJavaInterop.toV2Flowable(realm.where(clazz)
			.findAllAsync()
			.asObservable()
			.filter(new Func1<RealmResults<T>, Boolean>()
			{
				@Override
				public Boolean call(RealmResults<T> Ts)
				{
					// Async results arrive first in an unloaded state; only loaded results are
					// passed on, so subscribers never see an empty placeholder.
					return Ts != null && Ts.isLoaded();
				}
			})
		)
		.doFinally(	new Action()
		{
			@Override
			public void run() throws Exception
			{
				// Checked so termination never closes a Realm that is already closed.
				if(!realm.isClosed())
				{
					realm.close();
				}
			}
		});
	}


	public Flowable<RealmResults<T>> findWhereNotNull(@NonNull final String fieldName)
	{
		final Realm realm = realmProvider.get();
		return RxJavaInterop.toV2Flowable(realm.where(clazz)
			.isNotNull(fieldName)
			.findAllAsync()
			.asObservable()
			.filter(new Func1<RealmResults<T>, Boolean>()
			{
				@Override
				public Boolean call(RealmResults<T> Ts)
				{
					return Ts != null && Ts.isLoaded();
				}
			})
		)
		.doFinally(	new Action()
		{
			@Override
			public void run() throws Exception
			{
				if(!realm.isClosed())
				{
					realm.close();
				}
			}
		});
	}

	@SuppressWarnings("WeakerAccess")
	Flowable<RealmResults<T>> getAllWhereGreaterAsync(final String fieldName, long id)
	{
		final Realm realm = realmProvider.get();
		return RxJavaInterop.toV2Flowable(realm.where(clazz)
			.greaterThan(fieldName, id)
			.findAllAsync()
			.asObservable()
			.filter(new Func1<RealmResults<T>, Boolean>()
			{
				@Override
				public Boolean call(RealmResults<T> Ts)
				{
					return Ts != null && Ts.isLoaded();
				}
			})
		)
		.doFinally(	new Action()
		{
			@Override
			public void run() throws Exception
			{
				if(!realm.isClosed())
				{
					realm.close();
				}
			}
		});
	}

	public Flowable<RealmResults<T>> findWhereDescending(String fieldName, long prevID, String orderField)
	{
		final Realm realm = realmProvider.get();
		return RxJavaInterop.toV2Flowable(realm.where(clazz)
			.equalTo(fieldName, prevID)
			.findAllSortedAsync(orderField, Sort.DESCENDING)
			.asObservable()
			.filter(new Func1<RealmResults<T>, Boolean>()
			{
				@Override
				public Boolean call(RealmResults<T> Ts)
				{
					return Ts != null && Ts.isLoaded();
				}
			})
		)
		.doFinally(	new Action()
		{
			@Override
			public void run() throws Exception
			{
				if(!realm.isClosed())
				{
					realm.close();
				}
			}
		});
	}

	public Flowable<RealmResults<T>> findWhere(String fieldName, long tid)
	{
		final Realm realm = realmProvider.get();
		return RxJavaInterop.toV2Flowable(realm.where(clazz)
			.equalTo(fieldName, tid)
			.findAllAsync()
			.asObservable()
			.filter(new Func1<RealmResults<T>, Boolean>()
			{
				@Override
				public Boolean call(RealmResults<T> Ts)
				{
					return Ts != null && Ts.isLoaded();
				}
			})
		)
		.doFinally(new Action()
		{
			@Override
			public void run() throws Exception
			{
				if(!realm.isClosed())
				{
					realm.close();
				}
			}
		});
	}

	public Flowable<RealmResults<T>> findWhere(String fieldName, String tid)
	{
		final Realm realm = realmProvider.get();
		return RxJavaInterop.toV2Flowable(realm.where(clazz)
			.equalTo(fieldName, tid)
			.findAllAsync()
			.asObservable()
			.filter(new Func1<RealmResults<T>, Boolean>()
			{
				@Override
				public Boolean call(RealmResults<T> Ts)
				{
					return Ts != null && Ts.isLoaded();
				}
			})
		)
		.doFinally(new Action()
		{
			@Override
			public void run() throws Exception
			{
				if(!realm.isClosed())
				{
					realm.close();
				}
			}
		});
	}

	public Flowable<RealmResults<T>> findWhere(String fieldName, String tid, String sortField, Sort sort)
	{
		final Realm realm = realmProvider.get();
		return RxJavaInterop.toV2Flowable(realm.where(clazz)
			.equalTo(fieldName, tid)
			.findAllSortedAsync(sortField, sort)
			.asObservable()
			.filter(new Func1<RealmResults<T>, Boolean>()
			{
				@Override
				public Boolean call(RealmResults<T> Ts)
				{
					return Ts != null && Ts.isLoaded();
				}
			})
		)
		.doFinally(new Action()
		{
			@Override
			public void run() throws Exception
			{
				if(!realm.isClosed())
				{
					realm.close();
				}
			}
		});
	}

	public Flowable<T> firstWhere(String fieldName, long id)
	{
		final Realm realm = realmProvider.get();
		return RxJavaInterop.toV2Flowable(realm.where(clazz)
			.equalTo(fieldName, id)
			.findFirstAsync()
			.<T> asObservable()
		    .filter(new Func1<T, Boolean>() {
			    @Override
			    public Boolean call(T t) {
				    // findFirstAsync emits an unloaded placeholder before the query finishes; only
				    // loaded objects are passed on.
				    return t != null && t.isLoaded();
			    }
		    })

		)
		.doFinally(new Action()
		{
			@Override
			public void run() throws Exception
			{
				if(!realm.isClosed())
				{
					realm.close();
				}
			}
		});
	}

	public Flowable<T> firstWhere(String fieldName, String id)
	{
		final Realm realm = realmProvider.get();
		return RxJavaInterop.toV2Flowable(realm.where(clazz)
			.equalTo(fieldName, id)
			.findFirstAsync()
			.<T> asObservable()
			.filter(new Func1<T, Boolean>()
			{
				@Override
				public Boolean call(T t)
				{
					return t != null && t.isLoaded();
				}
			})
		)
		.doFinally(new Action()
		{
			@Override
			public void run() throws Exception
			{
				if(!realm.isClosed())
				{
					realm.close();
				}
			}
		});
	}

	@Nullable
	public T firstWhereSync(String fieldName, long id)
	{
		T t;
		try(Realm realm = realmProvider.get())
		{
			t = realm.where(clazz)
				.equalTo(fieldName, id)
				.findFirst();

			if (t != null)
			{
				// Copied before the Realm closes so the returned object stays readable; null is
				// returned when nothing matches.
				t = realm.copyFromRealm(t);
			}
		}
		return t;
	}


	@Nullable
	public T firstWhereSync(String fieldName, String id)
	{
		T t;
		try(Realm realm = realmProvider.get())
		{
			t = realm.where(clazz)
				.equalTo(fieldName, id)
				.findFirst();

			if (t != null)
			{
				t = realm.copyFromRealm(t);
			}
		}
		return t;
	}


	/**
	 * Search the {@link T} from Realm with the *required* id. Should be placed and handle on a background
	 * thread.
	 *
	 * @param id The required id to found the {@link T}.
	 * @return The found {@link T}, or the default {@link T} for the type.
	 */
	@SuppressWarnings("unused")
	public Flowable<T> findById(final long id)
	{
		return findWhere("id", id).flatMap(new Function<RealmResults<T>, Flowable<T>>()
		{
			@Override
			public Flowable<T> apply(@android.support.annotation.NonNull RealmResults<T> t) throws Exception
			{
				// An empty result emits the default from getDefault rather than failing.
				return Flowable.just(t.first(getDefault()));
			}
		});
	}

	/**
	 * Search the {@link T}s from Realm with the required ids. Should be placed and handle on a
	 * background thread.
	 *
	 * @param fieldName The fieldName used to search the {@link T}.
	 * @param ids The required array of ids to found the {@link T}.
	 * @return An observable emitting a single true value if the {@link T}s are deleted or error if something went wrong.
	 */
	@SuppressWarnings("unused")
	public Flowable<Boolean> deleteWhere(final String fieldName, final String[] ids)
	{
		return Flowable.create(new FlowableOnSubscribe<Boolean>()
		{
			@Override
			public void subscribe(final FlowableEmitter<Boolean> emitter) throws Exception
			{
				final Realm realm = realmProvider.get();
				{
					// The transaction runs asynchronously, so the Realm instance stays open until
					// one of its callbacks closes it.
					realm.executeTransactionAsync(new Realm.Transaction()
					{
						@Override
						public void execute(Realm realm)
						{
							try
							{
								realm.where(clazz)
									.in(fieldName, ids)
									.findAll()
									.deleteAllFromRealm();
							}catch (Exception e)
							{
								// An error caught here is reported from inside the transaction,
								// which then still completes, so onSuccess may also run after
								// onError.
								emitter.onError(e);
							}
						}
					}, new Realm.Transaction.OnSuccess()
					{
						@Override
						public void onSuccess()
						{
							realm.close();
							emitter.onNext(true);
							emitter.onComplete();
						}
					}, new Realm.Transaction.OnError()
					{
						@Override
						public void onError(Throwable error)
						{
							realm.close();
							emitter.onError(error);
						}
					});
				}
			}
		}, BackpressureStrategy.MISSING);
	}
	/**
	 * Search the {@link T}s from Realm with the required ids. Should be placed and handle on a
	 * background thread.
	 *
	 * @param fieldName The fieldName used to search the {@link T}.
	 * @param id The required id to found the {@link T}.
	 * @return An observable emitting a single true value if the {@link T}s are deleted or error if something went wrong.
	 */
	@SuppressWarnings("unused")
	public Flowable<Boolean> deleteWhere(final String fieldName, final String id)
	{
		return Flowable.create(new FlowableOnSubscribe<Boolean>()
		{
			@Override
			public void subscribe(final FlowableEmitter<Boolean> emitter) throws Exception
			{
				final Realm realm = realmProvider.get();
				{
					realm.executeTransactionAsync(new Realm.Transaction()
					{
						@Override
						public void execute(Realm realm)
						{
							try
							{
								realm.where(clazz)
									.equalTo(fieldName, id)
									.findAll()
									.deleteAllFromRealm();
							}catch (Exception e)
							{
								emitter.onError(e);
							}
						}
					}, new Realm.Transaction.OnSuccess()
					{
						@Override
						public void onSuccess()
						{
							realm.close();
							emitter.onNext(true);
							emitter.onComplete();
						}
					}, new Realm.Transaction.OnError()
					{
						@Override
						public void onError(Throwable error)
						{
							realm.close();
							emitter.onError(error);
						}
					});
				}
			}
		}, BackpressureStrategy.MISSING);
	}

	/**
	 * Search the {@link T} from Realm with the id included in the required {@link T} item. Updates the
	 * {@link T}'s values or create a new database object if no {@link T} with that id is found. Should be
	 * placed and handle on a background thread.
	 *
	 * @param model The {@link T} item from which extract the id for the search (or create a new one) to
	 *                database.
	 * @return An observable emitting a single true value if the {@link T} is saved/updated, or errors
	 * if something went wrong.
	 */
	public Flowable<Boolean> realmMergeUpdate(final T model)
	{
		return Flowable.create(new FlowableOnSubscribe<Boolean>()
		{
			@Override
			public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception
			{
				try (final Realm realm = realmProvider.get())
				{
					realm.executeTransaction(new Realm.Transaction()
					{
						@Override
						public void execute(Realm realm)
						{
							// Looks up the stored object by "id"; with no match the given model is
							// inserted as a new object.
							T item = realm.where(clazz)
								.equalTo("id", model.getId())
								.findFirst();

							if (item != null)
							{
								// update decides whether the merged values need saving; a false
								// result leaves the stored object untouched.
								boolean shouldUpdate = item.update(BaseRepository.this, model);

								if (shouldUpdate)
								{
									realm.copyToRealmOrUpdate(item);
								}
							}
							else
							{
								realm.copyToRealmOrUpdate(model);
							}
						}
					});

					// Emitted only after executeTransaction returns, so subscribers see true only
					// once the write has committed; any exception goes to onError instead.
					emitter.onNext(true);
					emitter.onComplete();
				}
				catch (Exception ex)
				{
					emitter.onError(ex);
				}
			}
		}, BackpressureStrategy.MISSING);
	}

	/**
	 * Updates the list of {@link T}s based on the given one. Extract all the ids of the {@link T} from the
	 * list, search for them in Realm and updates their values. If no {@link T} with these ids is found,
	 * new {@link T}s will be created. Null entries are removed from the given list.
	 * @param updatedList List with the new information.
	 * @return An observable emitting a single true value if the {@link T}s are saved/updated,
	 * or errors if something went wrong.
	 */
	public Flowable<Boolean> realmMergeUpdate(final List<T> updatedList)
	{
		return Flowable.create(new FlowableOnSubscribe<Boolean>()
		{
			@Override
			public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception
			{
				try (final Realm realm = realmProvider.get())
				{
					realm.executeTransaction(new Realm.Transaction()
					{
						@Override
						public void execute(Realm realm)
						{
							T currentItem;
							// The loop bound is cached in size, so removing a null entry must also
							// step i and size back by one; otherwise the next element is skipped
							// or get() runs past the end. Null entries are removed from the
							// caller's list itself.
							for (int i = 0, size = updatedList.size(); i < size; i++)
							{
								T updatedItem = updatedList.get(i);

								if (updatedItem == null)
								{
									updatedList.remove(i);
									--i;
									--size;
								} else
								{
									currentItem = realm.where(clazz)
										.equalTo("id", updatedItem.getId())
										.findFirst();

									if (currentItem != null)
									{
										currentItem.update(BaseRepository.this, updatedItem);

										realm.copyToRealmOrUpdate(currentItem);
									}
									else
									{
										realm.copyToRealmOrUpdate(updatedItem);
									}
								}
							}
						}
					});

					emitter.onNext(true);
					emitter.onComplete();
				} catch (Exception ex)
				{
					emitter.onError(ex);
				}
			}
		}, BackpressureStrategy.MISSING);
	}

	/**
	 * Copy the given item to the database. Should be placed and handle on a background
	 * thread.
	 *
	 * @param model        item to insert to the database
	 * @return The managed copy of the item.
	 */
	@SuppressWarnings("WeakerAccess")
	public <E extends RealmModel> E makeDatabaseObject(E model)
	{
		try (Realm realm = realmProvider.get())
		{
			// The managed copy belongs to a Realm instance that is closed on return. copyToRealm
			// needs an open write transaction on this thread.
			return realm.copyToRealm(model);
		}
	}


	/**
	 * Emits the first item of the given RealmList whose field matches the given value.
	 * @param realmList The object list to be searched.
	 * @param fieldName The field name to match on the objects.
	 * @param value the long value to be matched to the Object field name.
	 * @param <W> the type of the list.
	 * @return a Flowable emitting the matching item.
	 */
	public <W extends UpdatableModel<W>> Flowable<W> findFirstInList(RealmList<W> realmList, String fieldName, long value)
	{
		return RxJavaInterop.toV2Flowable(realmList.where()
			.equalTo(fieldName, value)
			.findFirstAsync()
			.<W> asObservable()
			.filter(new Func1<W, Boolean>()
			{
				@Override
				public Boolean call(W w)
				{
					// findFirstAsync emits an unloaded placeholder first; only loaded objects are
					// passed on.
					return w != null && w.isLoaded();
				}
			})
		);
	}

	/**
	 * Delete all the objects stored in the Realm.
	 * @return An observable emitting a single true value if the objects are deleted or error if something went wrong.
	 */
	public Flowable<Boolean> deleteAll()
	{
		return Flowable.create(new FlowableOnSubscribe<Boolean>()
		{
			@Override
			public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception
			{
				try (final Realm realm = realmProvider.get())
				{
					realm.executeTransaction(new Realm.Transaction()
					{
						@Override
						public void execute(Realm realm)
						{
							// Removes every object of every type in this Realm, not only objects
							// of clazz.
							realm.deleteAll();
						}
					});

					emitter.onNext(true);
					emitter.onComplete();
				}
				catch (Exception ex)
				{
					emitter.onError(ex);
				}
			}
		}, BackpressureStrategy.MISSING);
	}

	@SuppressWarnings("unchecked")
	public <E extends UpdatableModel<E>> boolean updateRealmList(RealmList<E> currentList, RealmList<E> newList)
	{
		boolean somethingChanged = false;

		if(newList != null && !newList.isEmpty())
		{
			for( int i = 0, size = newList.size(); i < size; i++)
			{
				E newItem = newList.get(i);
				E currentItem = null;
				// Each new item is looked up by "id" inside currentList only; a match that is
				// null, not loaded or not valid makes the new item get appended instead of merged.
				currentItem = (E) currentList.where().equalTo("id", newItem.getId()).findFirst();

				if (currentItem != null && currentItem.isLoaded() && currentItem.isValid())
				{
 					boolean innerChanged = currentItem.update(this, newItem);
					// Stays true once any item changed, so the result reports whether anything
					// changed across the whole list.
					somethingChanged = somethingChanged || innerChanged;
				}
				else
				{
					currentList.add(newItem);
					somethingChanged = true;
				}
			}
			// Pruning runs only when currentList has more items than newList and newList is
			// managed, since newList.where() queries need a managed list; an unmanaged newList
			// leaves extra current items in place.
			if ( currentList.size() > newList.size() && newList.isManaged() )
			{
				ListIterator<E> iterator = currentList.listIterator();
				ArrayList<E> invalidElements = new ArrayList<>();

				while(iterator.hasNext())
				{
					E current = iterator.next();
					E realmObject = (E) newList.where().equalTo("id", current.getId()).findFirst();
					// Items still present in newList are skipped; the rest are queued by their
					// entry in currentList so indexOf can find them.
					if (realmObject != null && realmObject.isLoaded() && realmObject.isValid())
					{
						continue;
					}
					invalidElements.add(current);
				}

				ListIterator<E> deleteIterator = invalidElements.listIterator();
				while (deleteIterator.hasNext())
				{
					// indexOf is evaluated against the list as it stands after earlier deletions,
					// so each lookup sees the shifted positions rather than positions recorded
					// beforehand.
					int position = currentList.indexOf(deleteIterator.next());

					if (position >= 0)
					{
						currentList.deleteFromRealm(position);
					}

				}
			}
		}
		return somethingChanged;
	}

	public boolean updateMissionRealmList(RealmList<Mission> currentList, RealmList<Mission> newList)
	{
		boolean somethingChanged = false;

		if(newList != null && !newList.isEmpty())
		{
			for( int i = 0, size = newList.size(); i < size; i++)
			{
				Mission newItem = newList.get(i);
				Mission currentItem = null;
				// Missions are matched on "code" rather than "id"; a new mission whose code is not
				// found is appended, and the method then reports a change.
				currentItem = currentList.where().equalTo("code", newItem.getCode()).findFirst();

				if (currentItem != null && currentItem.isLoaded() && currentItem.isValid())
				{
					boolean innerChanged = currentItem.update(this, newItem);
					somethingChanged = somethingChanged || innerChanged;
				}
				else
				{
					currentList.add(newItem);
					somethingChanged = true;
				}
			}
			if ( currentList.size() > newList.size() && newList.isManaged() )
			{
				ListIterator<Mission> iterator = currentList.listIterator();
				ArrayList<Mission> invalidElements = new ArrayList<>();

				while(iterator.hasNext())
				{
					Mission current = iterator.next();
					Mission realmObject = newList.where().equalTo("code", current.getCode()).findFirst();
					if (realmObject != null && realmObject.isLoaded() && realmObject.isValid())
					{
						continue;
					}
					invalidElements.add(current);
				}

				ListIterator<Mission> deleteIterator = invalidElements.listIterator();
				while (deleteIterator.hasNext())
				{
					int position = currentList.indexOf(deleteIterator.next());

					if (position >= 0)
					{
						currentList.deleteFromRealm(position);
					}

				}
			}
		}
		return somethingChanged;
	}

	public <E extends UpdatableModel> E copyFromRealm(E realmObject)
	{
		E retItem = null;
		// An invalid object gives null instead of a copy.
		if (realmObject.isValid())
		{
			try (Realm realm = realmProvider.get())
			{
				retItem = realm.copyFromRealm(realmObject);
			}
		}

		return retItem;
	}

	public List<? extends RealmModel> copyFromRealm(Iterable<? extends RealmModel> iterable)
	{
		try (Realm realm = realmProvider.get())
		{
			return realm.copyFromRealm(iterable);
		}
	}

	/**
	 * Value emitted by findById when no object matches.
	 */
	abstract T getDefault();

}
