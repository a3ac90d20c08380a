/*
 * Creates a model user and two target users with parameters and menus, then copies from the model
 * with CAS0201P1BO.copiaConfiguracoes and checks every user afterwards. parametros and menus
 * render a user's rows as sorted text, so the comparisons do not depend on storage order. Only the
 * parameter group is selected, and the menus serve to show that unselected groups stay as they
 * were.
 */
package sam.business.cas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa301;
import sam.vo.cadastro.Aa33;

/** Copiar as configurações de um usuário para outros (CAS0201P1): os grupos marcados são trocados pelos da origem, os demais ficam. */
public class CAS0201P1BOTest {

	static Aa30 modelo, ana, bia;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		// One suffix is shared by all three logins.
		long n = SistemaTeste.unico() % 100000;
		modelo = usuario("CM" + n);
		ana = usuario("CA" + n);
		bia = usuario("CB" + n);
		// The model has two parameters, ana has a different IMPRESSORA and bia has none, so the
		// copy must both replace and create rows.
		parametro(modelo, "IMPRESSORA", "LASER");
		parametro(modelo, "CAIXA", "2");
		parametro(ana, "IMPRESSORA", "MATRICIAL");
		menu(modelo, "VENDAS");
		menu(ana, "COMPRAS");
	}

	static Aa30 usuario(String login) throws Exception {
		SistemaTeste.usuario(login, "x", null);
		return RootDAO.factory.getAa30DAO().findByUniqueKey(login);
	}

	static void parametro(Aa30 u, String ccp, String conteudo) throws Exception {
		Aa301 p = new Aa301();
		p.setAa30(u);
		p.setAa301ccp(ccp);
		p.setAa301conteudo(conteudo);
		// Stored through the DAO rather than through Aa301BO.salvarParametros.
		RootDAO.factory.getAa301DAO().salvarEspecificoBOParametro(p);
	}

	static void menu(Aa30 u, String descr) throws Exception {
		Aa33 m = new Aa33();
		m.setAa30(u);
		// Every menu row here sits at position 1/0/0; only its description is compared later.
		m.setAa33menu1(1);
		m.setAa33menu2(0);
		m.setAa33menu3(0);
		m.setAa33descr(descr);
		RootDAO.factory.getAa33DAO().save(m);
	}

	static String parametros(Aa30 u) {
		return RootDAO.factory.getAa301DAO().findByUser(u.getAa30id()).stream().map(p -> p.getAa301ccp() + "=" + p.getAa301conteudo()).sorted().collect(Collectors.joining(" "));
	}

	static String menus(Aa30 u) {
		return RootDAO.factory.getAa33DAO().findByUser(u.getAa30id()).stream().map(Aa33::getAa33descr).sorted().collect(Collectors.joining(" "));
	}

	@Test
	public void copiarParametrosDoModelo() throws Exception {
		// The targets are reloaded by id before the copy. The first flag is true and the other
		// five are false, which the assertions show selects parameters only.
		ProcessoMultitec.factory.getCAS0201P1BO().copiaConfiguracoes(modelo.getAa30id(), List.of(RootDAO.factory.getAa30DAO().get(ana.getAa30id()), RootDAO.factory.getAa30DAO().get(bia.getAa30id())),
				true, false, false, false, false, false);
		// ana's MATRICIAL is replaced, bia gains both entries, the menus are untouched (COMPRAS
		// for ana, none for bia) and the model keeps its own values.
		assertEquals("CAIXA=2 IMPRESSORA=LASER", parametros(ana));
		assertEquals("CAIXA=2 IMPRESSORA=LASER", parametros(bia));
		assertEquals("COMPRAS", menus(ana));
		assertEquals("", menus(bia));
		assertEquals("CAIXA=2 IMPRESSORA=LASER", parametros(modelo));
	}
}
