package sam.vo.sgt;

import sam.types.ParametrosWhere;
import sam.vo.sgt.base.Ed301Base;

/**
 * Entity stepped through and sorted by the id column reported by getCampoId, so navigation and
 * ordering follow the same key.
 */
@SuppressWarnings("serial")
public class Ed301 extends Ed301Base {

	/**
	 * Cria uma instancia do objeto e define o modo de carregamento.
	 *
	 * @param id - Id do registro a ser carregado do Banco de Dados.
	 * @param lazy -
	 *        Em <code>true</code> o registro será carregado do Banco de Dados somente quando houver a necessidade de acesso
	 *        aos atributos do objeto.<br>
	 *        Em <code>false</code> o registro carregado imediatamente.
	 */
	public Ed301(Long id, boolean lazy) {
		super(id, lazy);
	}

	/**
	 * Cria uma instancia do objeto vazio.
	 */
	public Ed301() {
		// No id and lazy set to false, so the instance starts as a new record with nothing to
		// load.
		super(null, false);
	}

	/**
	 * <h1>Nunca retornar nulo em uma entidade que extenda uma entidade central.</h1>
	 *
	 * @return
	 *         Em <code>null</code> o {@link Banco#getNomeEmpCentralizadora()} utilizado o mesmo utilizado na tabela origem.<br>
	 *         Em <code>String</code> o nome da empresa centralizadora para ser utilizada.
	 */
	@Override
	public String getNomeEmpCentralizadora() {
		// Same fixed value as the other entities in this package. Per the rule above it must stay
		// non-null.
		return "ED";
	}

	/**
	 * @return
	 *         Em <code>null</code> todos os registros serão considerados no <code>Select</code> do banco de dados.<br>
	 *         Em <code>String[]</code> sera inserido um where com os campos informados.<br>
	 *         <h2>Obs.:</h2>
	 *         <ol>
	 *         <li>Os nomes dos campos devem ser os mesmos mapeados em {@link #ormGetPropriedades()}.</li>
	 *         </ol>
	 */
	@Override
	public String[] getCamposF4() {
		return null;
	}	
	
	/**
	 * @return
	 *         Em <code>null</code> nenhum join extra sera adicionado ao <code>Select</code> do banco de dados.<br>
	 *         Em <code>String</code> um join extra será adicionado.
	 */
	@Override
	public String getJoinF4() {
		return null;
	}
		/**
	 * @return
	 *         Em <code>null</code> nenhum join extra sera adicionado ao <code>Select</code> do banco de dados. <br>
	 *         Em <code>String</code> um join extra será adicionado.
	 */
	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
	}

	/**
	 * Filtro para navegar ao registro anterior (pelo id).
	 *
	 * @return <p>
	 *         Em <code>null</code> nenhuma SQL sera inserida no <code>Select</code> do banco de dados. <br>
	 *         Em <code>ParametrosWhere</code> uma SQL sera inserida no <code>Select</code> do banco de dados conforme os
	 *         <code>parametros</code>.<br>
	 */
	@Override
	public sam.types.ParametrosWhere getWhereNavegacaoPgUp() {
		// The column name comes from getCampoId and the bound value from getValorId, so both sides
		// always refer to the same id. A new record has a null id, and the comparison then matches
		// no row.
		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
	}

	/**
	 * Filtro para navegar ao proximo registro (pelo id).
	 *
	 * @return <p>
	 *         Em <code>null</code> nenhuma SQL sera inserida no <code>Select</code> do banco de dados.<br>
	 *         Em <code>ParametrosWhere</code> uma SQL sera inserida no <code>Select</code> do banco de dados conforme os
	 *         <code>parametros</code>.<br>
	 */
	@Override
	public sam.types.ParametrosWhere getWhereNavegacaoPgDown() {
		// Mirror of the previous filter: every row whose id is greater than the current one.
		return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
	}

	/**
	 * Where fixo na navegacao.
	 *
	 * @return <p>
	 *         Em <code>null</code> nenhuma SQL sera inserida no <code>Select</code> do banco de dados. <br>
	 *         Em <code>ParametrosWhere</code> uma SQL sera inserida no <code>Select</code> do banco de dados conforme os
	 *         <code>parametros</code>.<br>
	 */
	@Override
	public sam.types.ParametrosWhere getWhereNavegacao() {
		return null;
	}

	/**
	 * Propriedades do objeto que farao a ordenacao dos registros.
	 *
	 * @return
	 *         Em <code>String[]</code> as propriedades do registro, uma por indice do array.
	 */
	@Override
	public String[] getOrderBy() {
		// Sorting by the same column the filters compare keeps previous and next consistent with
		// list order.
		return new String[] { getCampoId() };
	}

}
