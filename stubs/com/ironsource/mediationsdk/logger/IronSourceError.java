// Stand-in for the ironSource mediation SDK, which no registry here serves: the error that its
// failure callbacks carry. This stand-in reports no failures.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
