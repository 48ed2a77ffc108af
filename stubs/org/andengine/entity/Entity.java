package org.andengine.entity;

import java.util.ArrayList;

/** AndEngine stand-in. */
public class Entity {
	protected float mX, mY;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();

	public Entity(float pX, float pY) { setPosition(pX, pY); }

	public float getX() { return mX; }

	public float getY() { return mY; }

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	/**
	 * There is no parent check, so attaching twice lists the child twice, where AndEngine throws.
	 */
	public void attachChild(Entity pEntity) { mChildren.add(pEntity); }

	public boolean detachChild(Entity pEntity) { return mChildren.remove(pEntity); }

	public int getChildCount() { return mChildren.size(); }

	public Entity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }
}
