package sam.business.srh;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab20;
import cadastro.Ab83;
import cadastro.Ab98;
import sam.dao.BancoTeste;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.factory.BOFactory;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa30;
import sam.vo.sfp.Fb06;
import sam.vo.srh.Fa10;

public class SRH1001BOTest {

	@BeforeAll
	static void banco() throws Exception {
		BancoTeste.iniciar();
		if (ProcessoMultitec.factory == null) ProcessoMultitec.factory = new BOFactory();
		if (VariaveisDoSistemaVO.getInstance().getUsuarioLogado() == null) {
			Aa30 usuario = new Aa30();
			usuario.setAa30niveldefault(1);
			VariaveisDoSistemaVO.getInstance().setUsuarioLogado(usuario);
		}
	}

	private static Date data(int ano, int mes, int dia) {
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	private static Ab98 cargo(String codigo, int salario) throws Exception {
		Ab98 ab98 = new Ab98();
		ab98.setAb98codigo(codigo);
		ab98.setAb98salario(new Decimal(salario));
		RootDAO.factory.getAb98DAO().save(ab98);
		return ab98;
	}

	/** troca de cargo: novo salário com histórico só quando o cargo muda; a movimentação aberta fecha na véspera */
	@Test
	public void movimentacaoFuncional() throws Exception {
		Ab98 antigo = cargo("SRH1", 1000), novo = cargo("SRH2", 1500);
		Ab20 cc = new Ab20();
		RootDAO.factory.getAb20DAO().save(cc);
		Ab83 trab = new Ab83();
		trab.setAb98(antigo);
		trab.setAb83salvlr(new Decimal(1000));
		trab.setAb83hs(220);
		trab.setAb83saltipo(0);
		RootDAO.factory.getAb83DAO().save(trab);
		Fa10 mov = new Fa10();
		mov.setAb83(trab);
		mov.setFa10dti(data(2024, 1, 1));
		RootDAO.factory.getFa10DAO().save(mov);

		SRH1001BO bo = ProcessoMultitec.factory.getSRH1001BO();
		bo.atualizarDados(trab, cc, novo, data(2024, 3, 10));
		assertEquals(data(2024, 3, 9), RootDAO.factory.getFa10DAO().get(mov.getFa10id()).getFa10dtf());
		Ab83 lido = RootDAO.factory.getAb83DAO().get(trab.getAb83id());
		assertEquals(0, lido.getAb83salvlr().compareTo(1500.0));
		assertEquals(novo.getAb98id(), lido.getAb98().getAb98id());
		List<Fb06> historico = RootDAO.factory.getFb06DAO().findFb06sByConsultaTrabalhadores(trab.getAb83id());
		assertEquals(1, historico.size());
		assertEquals(0, historico.get(0).getFb06anterior().compareTo(1000.0));
		assertEquals(0, historico.get(0).getFb06atual().compareTo(1500.0));

		// mesmo cargo: nenhum histórico novo
		bo.atualizarDados(lido, cc, novo, data(2024, 4, 1));
		assertEquals(1, RootDAO.factory.getFb06DAO().findFb06sByConsultaTrabalhadores(trab.getAb83id()).size());
		assertNull(RootDAO.factory.getFa10DAO().findFa10UltimaMovimentacaoByIdTrabalhador(trab.getAb83id(), true));
	}
}
