package com.jalretia.carbonio.storages.app.health;

/**
 * The state of one dependency: its name, whether it is live and ready, and whether it is required.
 */
public class ServiceHealth {

  private String name;
  private boolean live;
  private boolean ready;
  private DependencyType type;

  public String getName() {
    return name;
  }

  public ServiceHealth setName(String name) {
    this.name = name;
    return this;
  }

  public boolean isLive() {
    return live;
  }

  public ServiceHealth setLive(boolean live) {
    this.live = live;
    return this;
  }

  public boolean isReady() {
    return ready;
  }

  public ServiceHealth setReady(boolean ready) {
    this.ready = ready;
    return this;
  }

  public DependencyType getType() {
    return type;
  }

  public ServiceHealth setType(DependencyType type) {
    this.type = type;
    return this;
  }
}
