/*
 * Resolves a widget's vertical placement as a graph of four dependency nodes: start, end, baseline
 * and dimension (the height). buildDependencies wires each node to the nodes it is derived from,
 * and it resolves the height at once where it is already known. update(Dependency) computes the
 * remaining values from a ratio, a parent percentage, the span between two targets or the vertical
 * bias. applyToWidget copies the resolved start into the widget's y, and clear and reset drop
 * resolved state so the graph can be built again.
 */
package app.core;

public final class VerticalRun extends WidgetRun {
    /**
     * buildDependencies ties this node to start by baselineDistance, or to a baseline target.
     */
    public DependencyNode baseline;
    /**
     * Created in buildDependencies only for widgets with a baseline, and passed as the dimension
     * argument when baseline and start are linked.
     */
    public ChainRun chainRun;

    public VerticalRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }

    @Override
    public final void update(Dependency dependency) {
        int ratioSize;
        float f;
        // Every run type except ordinal 3 takes the resolve path below; ordinal 3 instead hands
        // the top and bottom anchors to updateRunCenter with 1.
        int runTypeIndex = TextStyler.ordinalOf(this.runType);
        ConstraintWidget constraintWidget = this.widget;
        if (runTypeIndex != 3) {
            DimensionDependency dimensionDependency = this.dimension;
            boolean massConstraint = dimensionDependency.readyToSolve;
            DimensionMode dimensionMode = DimensionMode.MATCH_CONSTRAINT;
            // The height is computed here only when the dimension is ready, still unresolved and
            // MATCH_CONSTRAINT. verticalMatchDefault 2 uses the parent, 3 uses the ratio, and any
            // other value leaves the height to the span logic below.
            if (massConstraint && !dimensionDependency.resolved && this.dimensionBehavior == dimensionMode) {
                int curr = constraintWidget.verticalMatchDefault;
                if (curr != 2) {
                    if (curr == 3) {
                        // Height follows the horizontal dimension through the ratio
                        DependencyNode otherDimension = constraintWidget.horizontalRun.dimension;
                        if (otherDimension.resolved) {
                            // Side 0 multiplies the width by the ratio, while side 1 and an unset
                            // side (-1) divide by it, and any other side gives 0. With width 200
                            // and ratio 1.5, side 0 gives 300, and side 1 gives 200 / 1.5 = 133.3,
                            // which adding 0.5 and truncating turns into 133.
                            int curr_type = constraintWidget.dimensionRatioSide;
                            if (curr_type != -1) {
                                if (curr_type == 0) {
                                    f = ((float) otherDimension.value) * constraintWidget.dimensionRatio;
                                    ratioSize = (int) (f + 0.5f);
                                } else if (curr_type == 1) {
                                    f = ((float) otherDimension.value) / constraintWidget.dimensionRatio;
                                    ratioSize = (int) (f + 0.5f);
                                } else {
                                    ratioSize = 0;
                                }
                            } else {
                                f = ((float) otherDimension.value) / constraintWidget.dimensionRatio;
                                ratioSize = (int) (f + 0.5f);
                            }
                            // If the horizontal dimension is not resolved yet, the height stays
                            // unresolved.
                            dimensionDependency.resolve(ratioSize);
                        }
                    }
                } else if (constraintWidget.parent != null) {
                    DependencyNode parentDimension = constraintWidget.parent.verticalRun.dimension;
                    if (parentDimension.resolved) {
                        float parentHeight = ((float) parentDimension.value);
                        float percent = constraintWidget.heightPercent;
                        int height = (int) ((parentHeight * percent) + 0.5f);
                        dimensionDependency.resolve(height);
                    }
                }
            }
            DependencyNode relativeBegin = this.start;
            // Positions need both start and end ready; otherwise only the height step above has
            // run.
            if (relativeBegin.readyToSolve) {
                DependencyNode relativeEnd = this.end;
                if (relativeEnd.readyToSolve) {
                    // Nothing is left to do once start, end and height are all resolved.
                    if (relativeBegin.resolved && relativeEnd.resolved && dimensionDependency.resolved) {
                        return;
                    }
                    // When horizontalMatchDefault is 0 and the widget is outside a vertical chain,
                    // a match-constraint height fills the span between the two targets. A top
                    // target at 100 with margin 8 and a bottom target at 500 with margin -8 give
                    // start 108, end 492 and height 384.
                    if (!dimensionDependency.resolved && this.dimensionBehavior == dimensionMode && constraintWidget.horizontalMatchDefault == 0 && !constraintWidget.isInVerticalChain()) {
                        DependencyNode beginTarget = (DependencyNode) relativeBegin.targets.get(0);
                        DependencyNode endTarget = (DependencyNode) relativeEnd.targets.get(0);
                        int beginValue = beginTarget.value + relativeBegin.margin;
                        int endValue = endTarget.value + relativeEnd.margin;
                        relativeBegin.resolve(beginValue);
                        relativeEnd.resolve(endValue);
                        dimensionDependency.resolve(endValue - beginValue);
                        return;
                    }
                    // With matchConstraintsType 1 the height is the smaller of the available span
                    // and wrapValue: a span of 384 with wrapValue 120 gives 120, and a span of 90
                    // gives 90.
                    if (!dimensionDependency.resolved && this.dimensionBehavior == dimensionMode && this.matchConstraintsType == 1 && relativeBegin.targets.size() > 0 && relativeEnd.targets.size() > 0) {
                        DependencyNode relativeEnd2 = relativeEnd;
                        int available = (((DependencyNode) relativeEnd2.targets.get(0)).value + relativeEnd2.margin) - (((DependencyNode) relativeBegin.targets.get(0)).value + relativeBegin.margin);
                        int wrapValue = dimensionDependency.wrapValue;
                        if (available < wrapValue) {
                            dimensionDependency.resolve(available);
                        } else {
                            dimensionDependency.resolve(wrapValue);
                        }
                    }
                    // Placing by bias needs a resolved height and a target on each side; if any is
                    // missing, the positions stay unresolved.
                    if (!dimensionDependency.resolved || relativeBegin.targets.size() <= 0 || relativeEnd.targets.size() <= 0) {
                        return;
                    }
                    DependencyNode relativeEnd3 = relativeEnd;
                    DependencyNode beginTarget = (DependencyNode) relativeBegin.targets.get(0);
                    DependencyNode endTarget = (DependencyNode) relativeEnd3.targets.get(0);
                    int startPos = beginTarget.value + relativeBegin.margin;
                    int endPos = endTarget.value + relativeEnd3.margin;
                    // The bias decides where the leftover space goes: start + (span - height) *
                    // bias, rounded by adding 0.5 before truncating.
                    float bias = constraintWidget.verticalBias;
                    if (beginTarget == endTarget) {
                        // Both sides on the same node: center without margins
                        bias = 0.5f;
                        startPos = beginTarget.value;
                        endPos = endTarget.value;
                    }
                    // Start 108, end 492, height 120 and bias 0.5 give 108.5 + 264 * 0.5 = 240.5,
                    // so start is 240 and end is 240 + 120 = 360. Bias 0 keeps the widget at the
                    // top and bias 1 at the bottom.
                    int newStart = (int) ((((float) startPos) + 0.5f) + (((float) ((endPos - startPos) - dimensionDependency.value)) * bias));
                    relativeBegin.resolve(newStart);
                    // End is derived from the rounded start, not from its own target, so start and
                    // end always differ by exactly the height.
                    relativeEnd.resolve(relativeBegin.value + dimensionDependency.value);
                    return;
                }
                return;
            }
            return;
        }
        updateRunCenter(constraintWidget.topAnchor, constraintWidget.bottomAnchor, 1);
    }

    @Override
    public final void buildDependencies() {
        // A measured widget has its height fixed from getHeight before any wiring, which sends it
        // down the resolved branches below.
        if (this.widget.measured) {
            this.dimension.resolve(this.widget.getHeight());
        }
        DimensionDependency u = this.dimension;
        DependencyNode origin = this.start;
        DependencyNode bottomBias = this.end;
        DimensionMode fixedDimension = DimensionMode.MATCH_CONSTRAINT;
        DimensionMode fixedDimension1 = DimensionMode.MATCH_PARENT;
        if (!u.resolved) {
            // Index 1 of dimensionBehaviors is the entry this run reads, and the parent checks
            // below use the same index.
            this.dimensionBehavior = this.widget.dimensionBehaviors[1];
            if (this.widget.hasBaseline) {
                this.chainRun = new ChainRun(this);
            }
            DimensionMode curr = this.dimensionBehavior;
            if (curr != fixedDimension) {
                // MATCH_PARENT under a FIXED parent resolves at once. A parent height of 600 with
                // margins 16 and 24 gives 560, start is tied 16 below the parent's start and end
                // 24 above the parent's end, and wiring stops here.
                if (curr == fixedDimension1) {
                    ConstraintWidget parent = this.widget.parent;
                    if (parent != null && parent.dimensionBehaviors[1] == DimensionMode.FIXED) {
                        int height = ((parent.getHeight() - this.widget.topAnchor.getMargin()) - this.widget.bottomAnchor.getMargin());
                        connect(origin, parent.verticalRun.start, this.widget.topAnchor.getMargin());
                        connect(bottomBias, parent.verticalRun.end, -this.widget.bottomAnchor.getMargin());
                        u.resolve(height);
                        return;
                    }
                }
                // FIXED takes the widget's own height, while MATCH_CONSTRAINT stays unresolved for
                // the steps further down.
                if (curr == DimensionMode.FIXED) {
                    u.resolve(this.widget.getHeight());
                }
            }
        } else if (this.dimensionBehavior == fixedDimension1) {
            ConstraintWidget current = this.widget;
            ConstraintWidget parent = current.parent;
            if (parent != null && parent.dimensionBehaviors[1] == DimensionMode.FIXED) {
                connect(origin, parent.verticalRun.start, current.topAnchor.getMargin());
                connect(bottomBias, parent.verticalRun.end, -this.widget.bottomAnchor.getMargin());
                return;
            }
        }
        // With a known height on a measured widget, one anchor plus the height fixes the position;
        // only when anchors[2] and anchors[3] both have targets are both edges linked.
        if (u.resolved && this.widget.measured) {
            if (this.widget.anchors[2].target == null || this.widget.anchors[3].target == null) {
                if (this.widget.anchors[2].target != null) {
                    // Top only: start = target + margin, end = start + height, baseline = start +
                    // baselineDistance. If getTarget returns null, nothing is connected.
                    DependencyNode topTarget = getTarget(this.widget.anchors[2]);
                    if (topTarget != null) {
                        connect(origin, topTarget, this.widget.anchors[2].getMargin());
                        connect(bottomBias, origin, u.value);
                        if (this.widget.hasBaseline) {
                            connect(this.baseline, origin, this.widget.baselineDistance);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (this.widget.anchors[3].target != null) {
                    // Bottom only works upward: end = target - margin, start = end - height.
                    DependencyNode bottomTarget = getTarget(this.widget.anchors[3]);
                    if (bottomTarget != null) {
                        connect(bottomBias, bottomTarget, -this.widget.anchors[3].getMargin());
                        connect(origin, bottomBias, -u.value);
                    }
                    if (this.widget.hasBaseline) {
                        connect(this.baseline, origin, this.widget.baselineDistance);
                        return;
                    }
                    return;
                } else if (this.widget.anchors[4].target != null) {
                    // Baseline only: the baseline sits on its target, start = baseline -
                    // baselineDistance, and end = start + height.
                    DependencyNode baselineTarget = getTarget(this.widget.anchors[4]);
                    if (baselineTarget != null) {
                        connect(this.baseline, baselineTarget, 0);
                        connect(origin, this.baseline, -this.widget.baselineDistance);
                        connect(bottomBias, origin, u.value);
                        return;
                    }
                    return;
                } else if ((this.widget instanceof Guideline) || this.widget.parent == null || this.widget.getAnchor(7).target != null) {
                    return;
                } else {
                    // Otherwise the widget is placed at its own y below the parent's start.
                    connect(origin, this.widget.parent.verticalRun.start, this.widget.getY());
                    connect(bottomBias, origin, u.value);
                    if (this.widget.hasBaseline) {
                        connect(this.baseline, origin, this.widget.baselineDistance);
                        return;
                    }
                    return;
                }
            } else if (this.widget.isInVerticalChain()) {
                // Inside a vertical chain only the margins are stored, the end margin negated, and
                // no connection is made.
                origin.margin = this.widget.anchors[2].getMargin();
                bottomBias.margin = -this.widget.anchors[3].getMargin();
            } else {
                DependencyNode topTarget = getTarget(this.widget.anchors[2]);
                if (topTarget != null) {
                    connect(origin, topTarget, this.widget.anchors[2].getMargin());
                }
                DependencyNode bottomTarget = getTarget(this.widget.anchors[3]);
                if (bottomTarget != null) {
                    connect(bottomBias, bottomTarget, -this.widget.anchors[3].getMargin());
                }
                origin.delegateToWidgetRun = true;
                bottomBias.delegateToWidgetRun = true;
            }
            if (this.widget.hasBaseline) {
                connect(this.baseline, origin, this.widget.baselineDistance);
            }
            return;
        }
        // For an unresolved MATCH_CONSTRAINT height, verticalMatchDefault 2 makes the height wait
        // on the parent's height, and 3 (outside a chain) makes it wait on this widget's
        // horizontal dimension. Each link is recorded in both directions, and start and end are
        // added as dependents of the height.
        if (!u.resolved && this.dimensionBehavior == fixedDimension) {
            int s = this.widget.verticalMatchDefault;
            if (s != 2) {
                if ((s == 3) && !this.widget.isInVerticalChain()) {
                    // The ratio link is not made when horizontalMatchDefault is also 3.
                    if (this.widget.horizontalMatchDefault != 3) {
                        DependencyNode horizontalDimension = this.widget.horizontalRun.dimension;
                        u.targets.add(horizontalDimension);
                        horizontalDimension.dependencies.add(u);
                        u.delegateToWidgetRun = true;
                        u.dependencies.add(origin);
                        u.dependencies.add(bottomBias);
                    }
                }
            } else {
                ConstraintWidget parent = this.widget.parent;
                if (parent != null) {
                    DependencyNode parentDimension = parent.verticalRun.dimension;
                    u.targets.add(parentDimension);
                    parentDimension.dependencies.add(u);
                    u.delegateToWidgetRun = true;
                    u.dependencies.add(origin);
                    u.dependencies.add(bottomBias);
                }
            }
        } else {
            // Every other case registers this run itself on the height node.
            u.addDependency(this);
        }
        // With both sides anchored and the height unknown, this run is registered on both targets
        // outside a chain and runType becomes 4, so the span and bias logic in update has a target
        // on each side.
        if (this.widget.anchors[2].target != null && this.widget.anchors[3].target != null) {
            if (this.widget.isInVerticalChain()) {
                origin.margin = this.widget.anchors[2].getMargin();
                bottomBias.margin = -this.widget.anchors[3].getMargin();
            } else {
                DependencyNode topTarget = getTarget(this.widget.anchors[2]);
                DependencyNode bottomTarget = getTarget(this.widget.anchors[3]);
                if (topTarget != null) {
                    topTarget.addDependency(this);
                }
                if (bottomTarget != null) {
                    bottomTarget.addDependency(this);
                }
                this.runType = 4;
            }
            if (this.widget.hasBaseline) {
                connectWithDimension(this.baseline, origin, 1, this.chainRun);
            }
        } else if (this.widget.anchors[2].target != null) {
            DependencyNode topTarget = getTarget(this.widget.anchors[2]);
            if (topTarget != null) {
                connect(origin, topTarget, this.widget.anchors[2].getMargin());
                // Factor 1 with the height node ties end to start plus the height.
                connectWithDimension(bottomBias, origin, 1, u);
                if (this.widget.hasBaseline) {
                    connectWithDimension(this.baseline, origin, 1, this.chainRun);
                }
                // A MATCH_CONSTRAINT height with a positive ratio also waits on a MATCH_CONSTRAINT
                // horizontal dimension, with this run as updateDelegate.
                if (this.dimensionBehavior == fixedDimension) {
                    if (this.widget.dimensionRatio > 0.0f) {
                        WidgetRun horizontalRun = this.widget.horizontalRun;
                        if (horizontalRun.dimensionBehavior == fixedDimension) {
                            horizontalRun.dimension.dependencies.add(u);
                            u.targets.add(this.widget.horizontalRun.dimension);
                            u.updateDelegate = this;
                        }
                    }
                }
            }
        } else if (this.widget.anchors[3].target != null) {
            DependencyNode bottomTarget = getTarget(this.widget.anchors[3]);
            if (bottomTarget != null) {
                connect(bottomBias, bottomTarget, -this.widget.anchors[3].getMargin());
                // Factor -1 puts start the height above end.
                connectWithDimension(origin, bottomBias, -1, u);
                if (this.widget.hasBaseline) {
                    connectWithDimension(this.baseline, origin, 1, this.chainRun);
                }
            }
        } else if (this.widget.anchors[4].target != null) {
            // The baseline sits on its target, start is linked from the baseline with factor -1
            // through chainRun, and end follows start by the height.
            DependencyNode baselineTarget = getTarget(this.widget.anchors[4]);
            if (baselineTarget != null) {
                connect(this.baseline, baselineTarget, 0);
                connectWithDimension(origin, this.baseline, -1, this.chainRun);
                connectWithDimension(bottomBias, origin, 1, u);
            }
        } else if (!(this.widget instanceof Guideline)) {
            // Without vertical anchors, start is the parent's start plus getY, and the ratio link
            // is added as in the top-only case; guidelines get no links.
            ConstraintWidget parent = this.widget.parent;
            if (parent != null) {
                connect(origin, parent.verticalRun.start, this.widget.getY());
                connectWithDimension(bottomBias, origin, 1, u);
                if (this.widget.hasBaseline) {
                    connectWithDimension(this.baseline, origin, 1, this.chainRun);
                }
                if (this.dimensionBehavior == fixedDimension) {
                    if (this.widget.dimensionRatio > 0.0f) {
                        WidgetRun horizontalRun = this.widget.horizontalRun;
                        if (horizontalRun.dimensionBehavior == fixedDimension) {
                            horizontalRun.dimension.dependencies.add(u);
                            u.targets.add(this.widget.horizontalRun.dimension);
                            u.updateDelegate = this;
                        }
                    }
                }
            }
        }
        // A height node with no targets waits on nothing, so it is marked ready to solve at once.
        if (u.targets.size() == 0) {
            u.readyToSolve = true;
        }
    }

    @Override
    public final void applyToWidget() {
        // Only y is written; this method does not apply the height, and an unresolved start leaves
        // y unchanged.
        if (this.start.resolved) {
            this.widget.y = this.start.value;
        }
    }

    @Override
    public final void clear() {
        // Unlike reset, clear also drops runGroup and calls clear on the dimension node.
        this.runGroup = null;
        this.start.clear();
        this.end.clear();
        this.baseline.clear();
        this.dimension.clear();
        this.resolved = false;
    }

    @Override
    public final boolean supportsWrap() {
        // Wrap is supported for every behaviour except MATCH_CONSTRAINT with a
        // verticalMatchDefault other than 0.
        if (this.dimensionBehavior == DimensionMode.MATCH_CONSTRAINT) {
            return this.widget.verticalMatchDefault == 0;
        }
        return true;
    }

    /**
     * Clears start, end and baseline and forces their resolved flags false, but only sets resolved
     * to false on the dimension without calling its clear, and keeps runGroup.
     */
    public final void reset() {
        this.resolved = false;
        this.start.clear();
        this.start.resolved = false;
        this.end.clear();
        this.end.resolved = false;
        this.baseline.clear();
        this.baseline.resolved = false;
        this.dimension.resolved = false;
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("VerticalRun ").append(this.widget.debugName).toString();
    }
}
