package sam.business.sce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintFrame;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;

import cadastro.Ab50;
import cadastro.Ab59;
import sam.dao.kernel.RootDAO;
import sam.kernel.SistemaTeste;
import sam.kernel.util.TextosRelatorio;
import sam.vo.sce.Bc02;

/**
 * SCE0503R1 e SCE0503R2, os layouts que a tela passa ao SCE0503BO, imprimem os lançamentos escolhidos e, em cada um, os
 * lançamentos que o job liga a ele (sce0503r1s1DS/s2DS, sce0503r2s1DS/s2DS).
 */
class SCE0503LayoutTest {

	/**
	 * Month 2 is March. A lancamento with an aggregation code gets family 5, and one without gets
	 * null.
	 */
	private static Bc02 principal(Ab50 item, Ab59 codMov, int mov, int qt, int dia, String codAglut, Integer ctrlAglut) throws Exception {
		Bc02 l = SCE1018LayoutTest.lancamento(item, codMov, mov, qt, new GregorianCalendar(2024, 2, dia).getTime());
		l.setBc02lctprinc(1);
		l.setBc02codaglut(codAglut);
		l.setBc02famaglut(codAglut == null ? null : 5L);
		l.setBc02ctrlaglut(ctrlAglut);
		RootDAO.factory.getBc02DAO().saveOrUpdate(l);
		return l;
	}

	/** Os textos impressos de cada página (os das listas deslocados pelo frame) não se sobrepõem. */
	private static JasperPrint semSobreposicao(JasperPrint print) {
		for (JRPrintPage pagina : print.getPages()) {
			List<Rectangle> r = new ArrayList<Rectangle>();
			List<String> t = new ArrayList<String>();
			textos(pagina.getElements(), 0, 0, r, t);
			// Each pair is compared once.
			for (int i = 0; i < r.size(); i++) {
				for (int j = i + 1; j < r.size(); j++) {
					assertTrue(!r.get(i).intersects(r.get(j)), t.get(i) + " sobre " + t.get(j));
				}
			}
		}
		return print;
	}

	/**
	 * Frame offsets are added on the way down, so nested texts are compared in page coordinates.
	 * Other element kinds are ignored.
	 */
	private static void textos(List<JRPrintElement> elementos, int x, int y, List<Rectangle> r, List<String> t) {
		for (JRPrintElement e : elementos) {
			if (e instanceof JRPrintText) {
				r.add(new Rectangle(x + e.getX(), y + e.getY(), e.getWidth(), e.getHeight()));
				t.add(((JRPrintText) e).getFullText());
			} else if (e instanceof JRPrintFrame) {
				textos(((JRPrintFrame) e).getElements(), x + e.getX(), y + e.getY(), r, t);
			}
		}
	}

	@Test
	void rastreabilidadeImprimeOsLancamentosLigados() throws Exception {
		SistemaTeste.instalar();
		Ab59 codMov = SCE1018LayoutTest.codMov("0503");
		Ab50 componente = SCE1018LayoutTest.item("0503C", "CHAPA"), produto = SCE1018LayoutTest.item("0503P", "MESA");
		// The quantities 11, 12, 3, 9 and 8 are all different, so counting a printed value counts
		// one lancamento.
		Bc02 e1 = principal(componente, codMov, 0, 11, 1, "AG", null), e2 = principal(componente, codMov, 0, 12, 2, "AG", null);
		principal(produto, codMov, 1, 3, 5, "AG", 2); // o produto que saiu com os componentes agregados
		principal(produto, codMov, 0, 9, 4, null, null); // a entrada principal do produto
		principal(componente, codMov, 1, 8, 6, null, null); // uma saída principal do componente
		List<Long> ids = Arrays.asList(e1.getBc02id(), e2.getBc02id());
		SCE0503BO bo = new SCE0503BO();

		List<String> r1 = TextosRelatorio.de(semSobreposicao(bo.getDadosRelatorioComponentesAplicados(ids, "SCE0503R1.jasper", new HashMap<String, Object>())));
		assertTrue(r1.containsAll(Arrays.asList("SCE0503R1", "0503C", "CHAPA", "11", "12", "AG", "5")), r1.toString());
		// em cada entrada escolhida: a saída do produto agregado (s1) e a entrada principal do produto (s2)
		assertEquals(2, r1.stream().filter("3"::equals).count(), r1.toString());
		assertEquals(2, r1.stream().filter("9"::equals).count(), r1.toString());
		assertEquals(4, r1.stream().filter("0503P"::equals).count(), r1.toString());

		List<String> r2 = TextosRelatorio.de(semSobreposicao(bo.getDadosRelatorioItensUtilizantes(ids, "SCE0503R2.jasper", new HashMap<String, Object>())));
		assertTrue(r2.containsAll(Arrays.asList("SCE0503R2", "0503C", "11", "12")), r2.toString());
		// em cada entrada escolhida: a saída principal do mesmo item, lote e série (s2)
		assertEquals(2, r2.stream().filter("8"::equals).count(), r2.toString());
		assertEquals(0, r2.stream().filter("0503P"::equals).count(), r2.toString());
	}
}
