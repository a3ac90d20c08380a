package sam.business.srf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.GregorianCalendar;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.sce.Bc02;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea014;

/** Retorno de industrialização: linhas de retorno por item, com o saldo que ficou no industrializador. */
public class SRF0202BOTest {

	static Bc02 lancamento(Ab50 item, Ab15 tipo, int num, Ab80 ent, int qt) throws Exception {
		Bc02 bc02 = new Bc02();
		bc02.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(bc02.getNomeEmpCentralizadora()));
		bc02.setAb50ByBc02item(item);
		bc02.setBc02data(new GregorianCalendar(2024, 2, 1).getTime());
		bc02.setBc02qt(new Decimal(qt));
		bc02.setBc02pm(new Decimal("2.00"));
		bc02.setAb15ByBc02tipo3(tipo);
		bc02.setBc02num3(num);
		bc02.setAb80ByBc02ent3(ent);
		bc02.setBc02retorno(0);
		RootDAO.factory.getBc02DAO().save(bc02);
		return bc02;
	}

	@Test
	public void saldoDoRetornoSomaOQueNaoFoiUtilizado() throws Exception {
		SistemaTeste.instalar();
		Ab15 tipo = DadosSRF.tipoDocumento();
		Ab80 industrializador = DadosSRF.entidade("INDUSTRIALIZADOR");
		Ab50 p = DadosSRF.item("7895555555555"), q = DadosSRF.item("7896666666666");
		// remessa 10: 5 de P e 2 de Q retornam inteiros; sobram 4 de P e 7 de Q em outros lançamentos
		Bc02[] remessa = { lancamento(p, tipo, 10, industrializador, 5), lancamento(q, tipo, 10, industrializador, 2),
				lancamento(p, tipo, 10, industrializador, 4), lancamento(q, tipo, 10, industrializador, 7) };
		MultiKeyMap paraRetornar = new MultiKeyMap("ab50id, bc02tipo3, numero, quantidade");
		for (Bc02 l : remessa)
			paraRetornar.put(l.getBc02id(), l.getAb50ByBc02item().getAb50id(), tipo.getAb15id(), 10, l.getBc02qt());
		// linhas da tela sem CFOP, classificações nem lote
		MultiMap retorno = new MultiMap("ab50id, bc02tipo3, numero, ab80id, quantidade, unitario, total, data, bc02id, ab13id, ab17id, ab16id, ab19idDipamb, "
				+ "ab19idCsticms, obsRet, ab10id, codenqlegal, ab19idNatoper, ab19idCstipi, ab19idCstpis, ab19idCstcofins, ab19idCsosn, motdeso, lote, serie");
		for (int i = 0; i < 2; i++) {
			retorno.addRow();
			Object[] v = { remessa[i].getAb50ByBc02item().getAb50id(), tipo.getAb15id(), 10, industrializador.getAb80id(), remessa[i].getBc02qt(),
					new Decimal("2.00"), remessa[i].getBc02qt().multiply(2.0), remessa[i].getBc02data(), remessa[i].getBc02id() };
			for (int c = 0; c < v.length; c++) retorno.setValueAt(v[c], i, retorno.getColunas().get(c));
			retorno.setValueAt(0, i, "motdeso");
		}
		Ab18 pcd = new Ab18();
		pcd.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(pcd.getNomeEmpCentralizadora()));
		pcd.setAb18codigo(DadosSRF.cod());
		pcd.setAb18retreg(0);
		pcd.setAb18retref(0);
		RootDAO.factory.getAb18DAO().save(pcd);
		Ea01 doc = DadosSRF.documento(tipo, 77, industrializador, new GregorianCalendar(2024, 2, 20).getTime());
		doc.setEa01oper(0);
		doc.setEa01slf(0);
		doc.setAb18(pcd);
		doc.setEa014s(new LinkedHashSet<>());
		ProcessoMultitec.factory.getSRF0202BO().gravarRetornoIndustrializacao(doc, retorno, paraRetornar);
		Map<String, String> saldos = new TreeMap<String, String>();
		for (Ea014 l : doc.getEa014s())
			saldos.put(l.getAb50().getAb50ean(), l.getEa014qt().toPlainString() + " " + l.getEa014saldo().toPlainString());
		assertEquals("{7895555555555=5 4, 7896666666666=2 7}", saldos.toString());
		assertEquals(Integer.valueOf(2), RootDAO.factory.getBc02DAO().get(remessa[0].getBc02id()).getBc02retorno());
	}
}
