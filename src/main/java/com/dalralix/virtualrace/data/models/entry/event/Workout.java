/*
 * Realm-stored workout entry with a numeric primary key, a rank and a linked RunDescription.
 * update merges a received Workout in two steps. It first copies the rank, then either adopts the
 * source's RunDescription or delegates to RunDescription.update, and it reports whether either
 * step changed anything. An id of 0 marks the default entry.
 */
package com.dalralix.virtualrace.data.models.entry.event;

import com.dalralix.virtualrace.data.models.UpdatableModel;
import com.dalralix.virtualrace.data.repositories.ItemRepository;

import io.realm.RealmObject;
import io.realm.WorkoutRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import rx.Observable;

@RealmClass
public class Workout implements UpdatableModel<Workout>, WorkoutRealmProxyInterface {

  @PrimaryKey
  private long id;
  private int rank;
  private RunDescription run_description;

  private long updateTimestamp;

  public Workout() {
  }

  @Override
  public long getId() {
    return realmGet$id();
  }

  public void setId(long id) {
    realmSet$id(id);
  }

  public int getRank() {
    return realmGet$rank();
  }

  public void setRank(int rank) {
    realmSet$rank(rank);
  }

  public RunDescription getRunDescription() {
    return realmGet$run_description();
  }

  public void setRunDescription(RunDescription run_description) {
    realmSet$run_description(run_description);
  }

  @Override
  public boolean update(ItemRepository repository, Workout src) {
    boolean updated = false;
    if (src != null && src.isLoaded() && src.isValid()) {
      // Rank is a primitive, so any difference is copied, including a change to 0.
      if (realmGet$rank() != src.realmGet$rank()) {
        realmSet$rank(src.realmGet$rank());
        updated = true;
      }

      // The timestamp is set here, before the run description is merged, so only a rank change
      // moves this object's timestamp. Changes inside the run description move that object's own
      // timestamp instead.
      if (updated) {
        realmSet$updateTimestamp(System.currentTimeMillis());
      }

      // The linked description is only considered when src has one that is loaded and valid;
      // otherwise the current link is kept.
      if (src.realmGet$run_description() != null && src.realmGet$run_description().isLoaded() && src.realmGet$run_description().isValid()) {
        if (realmGet$run_description() == null) {
          // Adopts src's RunDescription object itself instead of copying its fields.
          setRunDescription(src.realmGet$run_description());
          updated = true;
        } else {
          // This is equivalent to updated = nestedChanged || updated. The nested update runs
          // either way because it is evaluated first.
          if (!realmGet$run_description().update(repository, src.realmGet$run_description()) && !updated) {
            updated = false;
          } else {
            updated = true;
          }
        }
      }
    }

    return updated;
  }

  @Override
  public Observable<Workout> asObservable() {
    return RealmObject.asObservable(this);
  }

  @Override
  public boolean isLoaded() {
    return RealmObject.isLoaded(this);
  }

  @Override
  public boolean isValid() {
    return RealmObject.isValid(this);
  }

  @Override
  public boolean isDefault() {
    // A primitive long id defaults to 0, so a Workout whose id was never set counts as default.
    return realmGet$id() == 0;
  }

  public long getUpdateTimestamp() {
    return realmGet$updateTimestamp();
  }

  @Override
  public long realmGet$id() {
    return this.id;
  }

  @Override
  public int realmGet$rank() {
    return this.rank;
  }

  @Override
  public RunDescription realmGet$run_description() {
    return this.run_description;
  }

  @Override
  public long realmGet$updateTimestamp() {
    return this.updateTimestamp;
  }

  @Override
  public void realmSet$id(long id) {
    this.id = id;
  }

  @Override
  public void realmSet$rank(int rank) {
    this.rank = rank;
  }

  @Override
  public void realmSet$run_description(RunDescription run_description) {
    this.run_description = run_description;
  }

  @Override
  public void realmSet$updateTimestamp(long updateTimestamp) {
    this.updateTimestamp = updateTimestamp;
  }
}
