/*
 * Hands out integer slots for scene nodes in one growable list, refilling released slots before
 * appending, so nodes can refer to each other by slot and be found again through getNode.
 */
package com.t3.scene;

import java.util.LinkedList;
import java.util.Vector;

public final class NodeRegistry {
	Vector nodes;
	// slots released by removed nodes, reused before growing the list
	LinkedList freeIndices;

	public NodeRegistry() {
		this.nodes = new Vector(100);
		this.freeIndices = new LinkedList();
	}

	/**
	 * Returns -1 and changes nothing for a null node or one that already holds a slot; otherwise
	 * takes the head of the free list (free [3, 7] gives 3) or, with none free, appends at size().
	 */
	public final int addNode(SceneNode node) {
		int index = -1;
		if (null != node && node.index == -1) {
			if (this.freeIndices.size() > 0) {
				index = node.index = ((Integer) this.freeIndices.get(0)).intValue();
				this.nodes.set(((Integer) this.freeIndices.get(0)).intValue(), node);
				this.freeIndices.remove(0);
			} else {
				index = this.nodes.size();
				node.index = index;
				this.nodes.add(node);
			}
		}

		return index;
	}

	public final SceneNode getNode(int index) {
		return (SceneNode) this.nodes.get(index);
	}
}
