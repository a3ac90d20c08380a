/*
 * Checks that saving a Z reduction through Ea30BO links only the coupons whose COO lies in its
 * range and whose ECF series matches its own. It then checks that SRF0302BO.atualizarCupons later
 * links a coupon created after the reduction. Coupons are Ea01 documents with the COO as the
 * document number and the series in ea01ecfserie.
 */
package sam.business.srf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea30;

/** Redução Z do ECF: liga os cupons da faixa de COO e da série do equipamento à redução. */
public class ReducaoZTest {

	/**
	 * All coupons share the emission day of the reduction below, so only COO and series decide the
	 * link.
	 */
	static Ea01 cupom(Ab15 tipo, Ab80 consumidor, int coo, String serie) throws Exception {
		Ea01 c = DadosSRF.documento(tipo, coo, consumidor, new GregorianCalendar(2024, 2, 10).getTime());
		c.setEa01ecfserie(serie);
		RootDAO.factory.getEa01DAO().saveOrUpdate(c);
		return c;
	}

	/**
	 * Re-reads the coupon so the link comes from the stored row; returns null when the coupon has
	 * no reduction.
	 */
	static Long reducaoDo(Ea01 cupom) {
		Ea30 z = RootDAO.factory.getEa01DAO().get(cupom.getEa01id()).getEa30();
		return z == null ? null : z.getEa30id();
	}

	@Test
	public void reducaoLigaOsCuponsDaFaixaEDaSerie() throws Exception {
		SistemaTeste.instalar();
		Ab15 tipo = DadosSRF.tipoDocumento();
		Ab80 consumidor = DadosSRF.entidade("CONSUMIDOR");
		// fora has COO 15, outside 10 to 13, and outraSerie has COO 12, inside the range but on
		// series ECF2; neither may be linked.
		Ea01 c1 = cupom(tipo, consumidor, 11, "ECF1"), c2 = cupom(tipo, consumidor, 12, "ECF1"), fora = cupom(tipo, consumidor, 15, "ECF1"),
				outraSerie = cupom(tipo, consumidor, 12, "ECF2");
		Ea30 z = new Ea30();
		z.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(z.getNomeEmpCentralizadora()));
		z.setEa30serie("ECF1");
		z.setEa30data(new GregorianCalendar(2024, 2, 10).getTime());
		// COO range 10 to 13: c1 with 11 and c2 with 12 fall inside it.
		z.setEa30cooi(10);
		z.setEa30coof(13);
		ProcessoMultitec.factory.getEa30BO().gravarReducaoZ(z);
		assertEquals(z.getEa30id(), reducaoDo(c1));
		assertEquals(z.getEa30id(), reducaoDo(c2));
		assertEquals(null, reducaoDo(fora));
		assertEquals(null, reducaoDo(outraSerie));
		// cupom emitido depois (COO 13): a atualização pelo período liga-o à redução do dia
		Ea01 c3 = cupom(tipo, consumidor, 13, "ECF1");
		ProcessoMultitec.factory.getSRF0302BO().atualizarCupons(new GregorianCalendar(2024, 2, 1).getTime(), new GregorianCalendar(2024, 2, 31).getTime());
		assertEquals(z.getEa30id(), reducaoDo(c3));
	}
}
