package sam.business.scf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.TextosRelatorio;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.scf.Da10;

/** SCF2601R1 imprime as linhas do fluxo (parâmetro subDs) e os saldos que o SCF2601BO passa como parâmetros. */
class SCF2601LayoutTest {

	@Test
	void fluxoDeCaixaImprimeLinhasESaldos() throws Exception {
		SistemaTeste.instalar();
		Da10 conta = new Da10();
		conta.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		conta.setDa10codigo("2601");
		// The 100 limit of this available account is the only amount the report can show.
		conta.setDa10disp(1);
		conta.setDa10limite(new Decimal(100));
		RootDAO.factory.getDa10DAO().save(conta);

		// saldo anterior zero: calculado, aqui só o limite das contas disponíveis
		HashMap<String, Object> map = new HashMap<String, Object>();
		// GregorianCalendar months start at 0, so these are 30 and 31 Jan 2024, printed as
		// "30/01/2024" and "31/01/2024".
		JasperPrint print = ProcessoMultitec.factory.getSCF2601BO().getCashFlowI(new GregorianCalendar(2024, 0, 30).getTime(), new GregorianCalendar(2024, 0, 31).getTime(),
				new Decimal(0), true, new SimpleDateFormat("dd/MM/yyyy"), false, null, null, null, null, null, true, false, false, false, false, false, false, false,
				null, null, false, false, false, null, false, null, null, null, null, false, false, false, false, null, false, null, null, null, false, false, 0, map);

		List<String> textos = TextosRelatorio.de(print);
		// The limit's own text form is what gets counted among the printed texts.
		String cem = String.valueOf(map.get("LIMITE"));
		assertEquals(0, ((Decimal) map.get("LIMITE")).compareTo(100.0));
		assertTrue(textos.containsAll(Arrays.asList("SCF2601R1", "30/01/2024", "31/01/2024", "LIMITE")), textos.toString());
		// uma linha de saldo por dia, cada uma com o saldo acumulado; o limite e o saldo anterior nos parâmetros
		assertEquals(2, textos.stream().filter("Saldo"::equals).count(), textos.toString());
		// Two matches come from the daily balance rows and three from the rest of the print;
		// changing either side changes this count.
		assertEquals(2 + 3, textos.stream().filter(cem::equals).count(), textos.toString());
	}
}
