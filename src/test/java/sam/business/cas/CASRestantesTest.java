package sam.business.cas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.vo.cadastro.Aa11;
import sam.vo.cadastro.Aa12;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa652;

/** Jobs do CAS ainda sem teste. */
public class CASRestantesTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
	}

	static List<String> tabelas(Aa65 empresa) throws Exception {
		sam.orm.Session session = RootDAO.sessionFactory.openSession();
		try {
			sam.orm.Query q = session.createQuery("SELECT aa652tabela FROM Aa652 WHERE aa652empresa = :e ORDER BY aa652tabela");
			q.setParametro("e", empresa.getAa65id());
			return (List<String>) q.getList(sam.types.MultiSQLType.STRING);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	static Aa65 empresa(String codigo) throws Exception {
		Aa65 e = new Aa65();
		e.setAa65codigo(codigo);
		e.setAa65na("EMPRESA " + codigo);
		RootDAO.factory.getAa65DAO().save(e);
		return e;
	}

	static void centralizar(Aa65 empresa, String tabela, Aa65 centralizadora) throws Exception {
		Aa652 a = new Aa652();
		a.setAa65ByAa652empresa(empresa);
		a.setAa652tabela(tabela);
		a.setAa65ByAa652ec(centralizadora);
		RootDAO.factory.getAa652DAO().save(a);
	}

	/** Aa65BO: a empresa cuja centralizadora de uma tabela não centraliza a tabela em si mesma é apontada; as demais, não */
	@Test
	public void integridadeDasEmpresasCentralizadoras() throws Exception {
		// o dicionário: o sistema de vendas (EA) e a tabela de itens do cadastro (AB), que requer empresa centralizadora
		Aa11 cadastro = new Aa11(), vendas = new Aa11();
		cadastro.setAa11codigo("AB");
		cadastro.setAa11descr("CADASTROS");
		RootDAO.factory.getAa11DAO().save(cadastro);
		vendas.setAa11codigo("EA");
		vendas.setAa11descr("VENDAS");
		RootDAO.factory.getAa11DAO().save(vendas);
		Aa12 itens = new Aa12();
		itens.setAa11(cadastro);
		itens.setAa12nome("Ab50");
		itens.setAa12requerec(1);
		itens.setAa12requerdn(0);
		RootDAO.factory.getAa12DAO().save(itens);
		Aa65 matriz = RootDAO.factory.getAa65DAO().findAll().get(0), filial = empresa("02"), loja = empresa("03");
		// a filial centraliza tudo na matriz; a loja em si mesma, menos o estoque, que aponta a filial
		for (String tabela : tabelas(matriz)) {
			centralizar(filial, tabela, matriz);
			centralizar(loja, tabela, tabela.equals("AB50") ? filial : loja);
		}
		List<String> m = ProcessoMultitec.factory.getAa65BO().verificarIntegridadeDasEmpresasCentralizadora();
		assertEquals(1, m.size(), m.toString());
		assertTrue(m.get(0).contains("<font color='blue'>03</font>") && m.get(0).contains("Na empresa (02) que é centralizadora da tabela AB50, a centralizadora para a mesma tabela é a (01)"), m.get(0));
	}
}
