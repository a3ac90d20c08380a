package sam.dao.sgt.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.sgt.Ed252;

/**
 * Classe genérica de persistência para a entidade Ed252.
 */
public class Ed252DAOBase extends RootDAO {
	public Ed252DAOBase() {
		super();
	}

	@Override
	public Class getReferenceClass() {
		return sam.vo.sgt.Ed252.class;
	}

	/**
	 * Obtém o objeto pela chave primária.
	 * 
	 */
	public Ed252 get(Long ed252id_n) {
		// Defaults createIfEmpty to true, so a null or zero key yields a new, unsaved Ed252 rather
		// than a lookup.
		return this.get(ed252id_n, true);
	}

	/**
	 * Obtém o objeto pela chave primária. Caso &lt;b&gt;createIfEmpty&lt;/b&gt;
	 * = &lt;b&gt;true&lt;/b&gt;, garente que a instância estará lá
	 * 
	 */
	public Ed252 get(Long ed252id_n, boolean createIfEmpty) {
		//
		// verifica se a chave é ZERO
		//
		if (!createIfEmpty || ed252id_n != null && ed252id_n != 0l) {
			// Reached when createIfEmpty is false, even for a null or zero key, or when the key is
			// non-null and non-zero.
			try {
				return (Ed252) super.getObject(ed252id_n);
			} catch (Exception sQLException) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", sQLException);
			}
		} else {
			// A null key or 0 with createIfEmpty set returns a fresh instance without querying the
			// database.
			return new Ed252();
		}
	}

	/**
	 * Obtém o objeto pela chave primária. Vai ao Banco de Dados!
	 * 
	 */
	public Ed252 load(Long ed252id_n) {
		try {
			// Any failure is rethrown wrapped in BancoDadosException, with the cause kept.
			return (Ed252) super.load(ed252id_n);
		} catch (Exception sQLException) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ed252",
					sQLException);
		}

	}

}
