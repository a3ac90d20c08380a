package sam.business.scv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab50;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.vo.cadastro.Aa30;
import sam.vo.scv.Cb04;
import sam.vo.scv.Cb041;
import sam.vo.scv.Cb0411;
import sam.vo.scv.Cb042;

/** Ordens de compra de dois itens, cada um com sua cotação, a aprovar por dois usuários. */
public class SCVOrdemCompraTest {

	static Aa30 admin, comprador;
	static Ab50 item1, item2;
	static int num = 0;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		String cod = "C" + System.nanoTime() % 100000000;
		SistemaTeste.usuario(cod, "x", null);
		admin = RootDAO.factory.getAa30DAO().findByUniqueKey("ADMIN");
		comprador = RootDAO.factory.getAa30DAO().findByUniqueKey(cod);
		item1 = SCVPedidoTest.item(cod + "1");
		item2 = SCVPedidoTest.item(cod + "2");
	}

	static Cb04 ordem() throws Exception {
		Cb04 oc = SCVPedidoTest.empresa(SCVPedidoTest.zerado(new Cb04()));
		oc.setCb04num(++num + (int) (System.nanoTime() % 100000) * 10);
		oc.setCb04data(SCVPedidoTest.data(2020, 1, 10));
		oc.setCb041s(new LinkedHashSet<Cb041>());
		oc.setCb042s(new LinkedHashSet<Cb042>());
		int seq = 0;
		for (Ab50 item : new Ab50[] { item1, item2 }) {
			Cb041 it = SCVPedidoTest.zerado(new Cb041());
			it.setCb041seq(++seq);
			it.setAb50(item);
			it.setCb041qt(new Decimal(seq * 10));
			it.setCb0411s(new LinkedHashSet<Cb0411>());
			Cb0411 cotacao = SCVPedidoTest.zerado(new Cb0411());
			cotacao.setCb0411unitumu(new Decimal(seq));
			it.addToCb0411s(cotacao);
			oc.addToCb041s(it);
		}
		for (Aa30 u : new Aa30[] { admin, comprador }) {
			Cb042 aprovacao = new Cb042();
			aprovacao.setAa30(u);
			oc.addToCb042s(aprovacao);
		}
		ProcessoMultitec.factory.getSCV2001BO().gravarOrdemCompra(oc);
		return oc;
	}

	static Cb04 ler(Cb04 oc) throws Exception {
		return RootDAO.factory.getCb04DAO().get(oc.getCb04id());
	}

	static String cotacoes(Cb04 oc) throws Exception {
		StringBuilder b = new StringBuilder();
		for (Cb041 it : ler(oc).getCb041s())
			for (Cb0411 c : it.getCb0411s()) b.append(c.getCb0411aprov());
		return b.toString();
	}

	@Test
	public void aprovacaoCompletaSoQuandoTodosAprovam() throws Exception {
		Cb04 oc = ordem();
		assertEquals(2, ler(oc).getCb041s().size());
		ProcessoMultitec.factory.getSCV2001BO().aprovarOrdemCompra(oc, admin, admin);
		// falta o comprador
		assertNull(ler(oc).getCb04aprovdata());
		ProcessoMultitec.factory.getSCV2003BO().aprovarOrdensCompra(Arrays.asList(oc.getCb04id()), comprador, comprador);
		assertNotNull(ler(oc).getCb04aprovdata());
		ProcessoMultitec.factory.getSCV2004BO().desaprovarOrdensCompra(Arrays.asList(oc.getCb04id()));
		assertNull(ler(oc).getCb04aprovdata());
		for (Cb042 a : ler(oc).getCb042s()) assertNull(a.getCb042data());
	}

	@Test
	public void cotacoesAprovadasEDesaprovadas() throws Exception {
		Cb04 oc = ordem();
		Long cotacao1 = null;
		for (Cb041 it : ler(oc).getCb041s())
			if (it.getCb041seq() == 1) cotacao1 = it.getCb0411s().iterator().next().getCb0411id();
		ProcessoMultitec.factory.getSCV2002BO().aprovarCotacoes(Arrays.asList(cotacao1));
		assertEquals("10", cotacoes(oc));
		ProcessoMultitec.factory.getSCV2005BO().desaprovarCotacoesOrdensCompra(Arrays.asList(oc.getCb04id()));
		assertEquals("00", cotacoes(oc));
	}

	@Test
	public void cancelarEExcluirOrdens() throws Exception {
		Cb04 cancelada = ordem(), excluida = ordem(), fica = ordem();
		ProcessoMultitec.factory.getSCV2001P1BO().cancelarOrdensCompra(Arrays.asList(cancelada.getCb04id()), "preço", "fornecedor desistiu", true);
		assertEquals("preço", ler(cancelada).getCb04cancmotivo());
		assertNotNull(ler(cancelada).getCb04cancdata());
		ProcessoMultitec.factory.getSCV2001P2BO().excluirOrdensCompra(Arrays.asList(excluida.getCb04id()), true);
		assertNull(ler(excluida));
		assertNull(ler(fica).getCb04cancdata());
	}
}
