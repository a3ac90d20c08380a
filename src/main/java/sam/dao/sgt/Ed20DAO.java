package sam.dao.sgt;

import java.util.ArrayList;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sgt.base.Ed20DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;

/**
 * Data access object para a tabela <b>Ed20</b> - parâmetros por tipo de documento.
 * */
public class Ed20DAO extends Ed20DAOBase {

	/**
	 * Verifica se existe um parâmetro de um tipo de documento para a empresa.
	 * 
	 * @param empresa - Long da empresa para a consulta.
	 * 
	 * @return <b>true</b> caso exista e <b>false</b> caso não exista.
	 * @throws BancoDadosException - Caso ocorra erro ao realizar a consulta no banco de dados.
	 * */
	public boolean existeParametroNaEmpresa(Long empresa) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT COUNT(*) FROM Ed20 WHERE ed20empresa = :empresa");
			query.setParametro("empresa", empresa);
			// COUNT(*) always returns one row, so a null count is not expected here.
			Integer count = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			return count.intValue() > 0;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar tipos de documento por registro e empresa.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Procura pelo tipo de documento por registro e empresa.
	 * 
	 * @param empresa - Long da empresa para a consulta.
	 * @param registro - Registro <b>ex: 1460..</b> para a consulta.
	 * 
	 * @return <b>uma lista</b> de tipos de documentos encontrados.
	 * @throws BancoDadosException - Caso ocorra erro ao realizar a consulta no banco de dados.
	 * */
	public List<Long> findTipoByRegistroAndEmpresa(Long empresa, String registro) throws BancoDadosException {
		// A null registro returns an empty mutable list without opening a session.
		if(registro == null)
			return new ArrayList<>();
		Session session = null;
		try {
			// O registro compõe o nome da coluna, então só são aceitos letras, dígitos e '_'.
			if(!registro.matches("[A-Za-z0-9_]*"))
				throw new IllegalArgumentException("Registro inválido.");
			// The session is opened only after validation, and closeSession is given null when
			// validation fails.
			session = openSession();
			Query query = session.createQuery(
				"SELECT ed20tipo FROM Ed20 WHERE ed20reg" + registro.toLowerCase() + "pc = 1 " +
				"AND ed20empresa = :empresa");

			query.setParametro("empresa", empresa);

			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar tipos de documento por registro e empresa.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
