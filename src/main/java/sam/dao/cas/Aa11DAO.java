/*
 * Queries the Aa11 table of systems. It returns codes or entities in several orders, the systems
 * of one business area, all systems but AA and AB, a "sigla - descr" label for a code, and the ids
 * or siglas of licensed systems. Licensed systems are those whose codes appear in
 * Aa01DAO.findSistemasInstalados, fetched before this DAO opens its own session. Each method
 * closes its session in finally and wraps failures in BancoDadosException.
 */
package sam.dao.cas;

import java.util.List;

import sam.dao.cas.base.Aa11DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa11;

public class Aa11DAO extends Aa11DAOBase {

	public List<String> findCodigos() {
		Session session = null;
		try {
			session = openSession();
			return session.createQuery("Select aa11codigo from Aa11 order by aa11codigo").getList(MultiSQLType.STRING);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao retornar lista de todos os códigos dos sistemas", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public List<Aa11> findOrderByCodigo() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			return session.createQuery("Select * from Aa11 order by aa11codigo").getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao retornar lista Aa11 ordenada por código", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public List<Aa11> findByAreaNegocio(Long areaNegocio) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Joins each system to its Aa10 area and fetches it along, filters on the area's
			// aa10id, and sorts by code.
			Query query = session.createQuery("Select * from Aa11 aa11 inner join fetch aa11.aa10 aa10 where aa10.aa10id = :areaNegocio order by aa11.aa11codigo");
			query.setParametro("areaNegocio", areaNegocio == null ? null : areaNegocio);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar a área de negócio na tabela Aa11", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public List<Aa11> findComExcecao() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Upper-casing the column before comparing with the upper-case parameters excludes AA
			// and AB in any letter case.
			Query query = session.createQuery("SELECT * FROM Aa11 WHERE UPPER(aa11codigo) not in(:aa, :ab) ORDER BY aa11codigo");
			query.setParametro("aa", "AA");
			query.setParametro("ab", "AB");
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao retornar lista de Aa11 com exceções do Aa e Ab", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public String findSiglaAndDescricaoByCodigo(String codigo) throws BancoDadosException {
		// A null code returns null without opening a session.
		if (codigo == null) {
			return null;
		}
		Session session = null;
		try {
			session = openSession();
			// Builds a label of the form "<sigla> - <descr>" from aa11sigla and aa11descr.
			Query query = session.createQuery("SELECT concat(aa11sigla,' - ',aa11descr) FROM Aa11 WHERE aa11codigo = :codigo");
			query.setParametro("codigo", codigo);
			return (String) query.getUniqueResult(MultiSQLType.STRING);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar descrição do sistema " + codigo + " na tabela Aa11 (Sistemas)", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public List<Aa11> findAll() {
		Session session = null;
		try {
			session = openSession();
			return session.createQuery("Select * from Aa11 ORDER BY  aa11sigla").getList(MultiSQLType.ENTIDADE);
		}

		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todos os registros da tabela Aa11(Sistemas)", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public List<Long> findIdsSistemasLicenciados() {
		Session session = null;
		try {
			// The licensed codes come from Aa01DAO, which opens and closes its own session, and
			// are bound as the in-list parameter below.
			Aa01DAO aa01dao = RootDAO.factory.getAa01DAO();
			session = openSession();
			Query query = session.createQuery("Select aa11id from Aa11 WHERE aa11codigo in (:sistemas)");
			query.setParametro("sistemas", aa01dao.findSistemasInstalados());
			return query.getList(MultiSQLType.LONG);
		}

		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todos os sistemas licenciados", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public String[] findSiglasSistemasLicenciados() {
		Session session = null;
		try {
			Aa01DAO aa01dao = RootDAO.factory.getAa01DAO();
			session = openSession();
			Query query = session.createQuery("Select aa11sigla from Aa11 WHERE aa11codigo in (:sistemas)");
			query.setParametro("sistemas", aa01dao.findSistemasInstalados());
			// The sigla list becomes a String array, which is empty when no system matches.
			return (String[]) query.getList(MultiSQLType.STRING).toArray(new String[0]);
		}

		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todos os sistemas licenciados", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
