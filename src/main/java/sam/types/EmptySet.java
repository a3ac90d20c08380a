package sam.types;

import java.util.HashSet;

/**
 * Marca um conjunto de filhos ainda não lido do banco; os getters o trocam pelo conjunto carregado
 * e ormGetRegistrosCascade o ignora.
 */
public class EmptySet<T> extends HashSet<T> {
}
