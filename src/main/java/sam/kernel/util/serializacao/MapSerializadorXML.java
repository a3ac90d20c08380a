package sam.kernel.util.serializacao;

import java.util.HashSet;
import java.util.Set;

import sam.kernel.util.MultiKeyMap;

/**
 * Per-class serialization rules: which join names are followed and which properties are kept or
 * dropped. Every key and name is stored upper-cased, so all lookups ignore case.
 */
public class MapSerializadorXML {
	private Set<String> joinsSerializar;
	private MultiKeyMap propriedadesSerializar;

	public MapSerializadorXML()	{
		joinsSerializar = new HashSet<String>();
		propriedadesSerializar = new MultiKeyMap("propriedades, incluir");
	}
	
	/**
	 * informa um join que precisa ser serializado.<br/>
	 * 
	 * Exemplo: FkContaBancooId 
	 */
	public void addJoinSerializar(final String join) { joinsSerializar.add(join.toUpperCase()); }

	/**
	 * informa uma lista de joins que precisam ser serializados.<br/>
	 * 
	 * Exemplo: FkContaBancooId 
	 */
	public void addJoinSerializar(final String... joins) { 
		for (String join : joins) {
			joinsSerializar.add(join.toUpperCase());
		}
	}

	/**
	 * retorna a lista de joins que estão sendo serializados
	 */
	public Set<String> getJoinsSerializar() {
		return joinsSerializar;
	}
	
	/**
	 * define uma lista de propriedades que devem ser serializadas. Todas as demais serão ignoradas
	 */
	public void setPropriedadesSerializar(final String NomeDaClasse, final String... propriedades) {
		// A class holds only one rule, so this replaces any earlier include or exclude list for
		// it.
		propriedadesSerializar.remove(NomeDaClasse.toUpperCase());
		Set<String> propriedadesMaiuscula = new HashSet<String>();
		for (String propriedade : propriedades) {
			propriedadesMaiuscula.add(propriedade.toUpperCase());
		}
		//true significa a que a lista de "propriedadesMaiuscula" será incluída no serializador
		propriedadesSerializar.put(NomeDaClasse.toUpperCase(), propriedadesMaiuscula, true); 
	}

	/**
	 * define uma lista de propriedades que não devem ser incluídas no serializador
	 * todas as demais propriedades serão serializadas
	 */
	public void setPropriedadesNaoSerializar(final String NomeDaClasse, final String... propriedades) {
		// Replaces any include list set earlier for this class; the last call wins.
		propriedadesSerializar.remove(NomeDaClasse.toUpperCase());
		Set<String> propriedadesMaiuscula = new HashSet<String>();
		for (String propriedade : propriedades) {
			propriedadesMaiuscula.add(propriedade.toUpperCase());
		}
		//false significa a que a lista de "propriedadesMaiuscula" será EXCLUÍDA no serializador
		propriedadesSerializar.put(NomeDaClasse.toUpperCase(), propriedadesMaiuscula, false); 
	}
	
	/*
	 * métodos de uso interno
	 */
	public boolean isSerializarFk(final String fkName) { return joinsSerializar.contains(fkName.toUpperCase()); }
	
	/**
	 * With no rule for the class, every property is written. With an include list, only listed
	 * names are written. With an exclude list, listed names are skipped. An empty include list
	 * therefore writes nothing.
	 */
	public boolean isSerializarPropriedade(String NomeDaClasse, String propriedade) {
		Object[] array = propriedadesSerializar.get(NomeDaClasse.toUpperCase());
		if (array != null) {
			boolean estaNaLista = ((Set<String>)array[0]).contains(propriedade.toUpperCase());
			if ((Boolean)array[1])
				return estaNaLista;
			else 
				return !estaNaLista;
		} else
			return true;
	}
	
}
