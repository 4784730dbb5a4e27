package unnamed;

// Stands in for the UI toolkit's layout node of hosted view content.
public class ContentLambda {
}
