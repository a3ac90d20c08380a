package sam.dao.sgt;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sgt.base.Ed21DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgt.Ed21;

/**
 * Data access object para a tabela <b>Ed21</b> - obrigações acessórias.
 * 
 * @see sam.vo.sgt.Ed21
 * */
public class Ed21DAO extends Ed21DAOBase {

	/**
	 * Procura e retorna as obrigações acessórias por mês e ano.
	 * 
	 * @param mes - Mês que serão buscadas as obrigações acessórias.
	 * @param ano - Ano que serão buscadas as obrigações acessórias.
	 * 
	 * @return <b>uma lista</b> de todas as obrigações acessórias encontradas.
	 * @throws BancoDadosException - Caso ocorra erro ao realizar a consulta no banco de dados.
	 * */
	public List<Ed21> findObrigacoesByMesAno(int mes, int ano) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The tipo parameter appears twice with the same name and is bound once; the repeated
			// condition has no effect on the result. This overload always uses tipo 0.
			Query query = session.createQuery("SELECT * FROM Ed21 WHERE ed21tipo = :tipo AND ed21mes = :mes AND ed21ano" +
					" = :ano AND ed21tipo = :tipo " + this.getWherePadrao("AND"));
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			// This overload fixes the type at 0, while the four-argument overload takes the type
			// from the caller.
			query.setParametro("tipo", 0);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar obrigações - Ed21.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Procura e retorna as obrigações acessórias por mês, ano, estado e tipo.
	 * 
	 * @param tipo - Tipo da obrigação acessória.
	 * @param uf - Estado da obrigação acessória.
	 * @param mes - Mês que serão buscadas as obrigações acessórias.
	 * @param ano - Ano que serão buscadas as obrigações acessórias.
	 * 
	 * @return <b>uma lista</b> de todas as obrigações acessórias encontradas.
	 * @throws BancoDadosException - Caso ocorra erro ao realizar a consulta no banco de dados.
	 * */
	public List<Ed21> findObrigacoesByMesAno(int tipo, Long uf, int mes, int ano) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// A null uf yields "ed21uf = NULL", which matches no row in SQL.
			Query query = session.createQuery("SELECT * FROM Ed21 WHERE ed21tipo = :tipo AND ed21uf = :uf AND ed21mes" +
					" = :mes AND ed21ano = :ano AND ed21tipo = :tipo " + this.getWherePadrao("AND"));
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			query.setParametro("uf", uf);
			query.setParametro("tipo", tipo);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar obrigações - Ed21.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
