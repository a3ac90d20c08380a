package sam.business.srf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa85;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea70;

/** MDF-e: um manifesto por estado de descarga com as notas de entrega fora do município, e o seu encerramento. */
public class MDFeTest {

	@AfterAll
	static void recarregarEmpresa() throws Exception {
		SistemaTeste.instalar().login("ADMIN", "admin", "01");
	}

	@Test
	public void manifestoDasNotasParaOutroEstadoEEncerramento() throws Exception {
		SistemaTeste.instalar();
		VariaveisDoSistemaVO.getInstance().getEmpresaAtiva().setAa601ByAa65municipio(DadosSRF.municipio("SP", "CAMPINAS"));
		Aa601 destino = DadosSRF.municipio("MG", "UBERLANDIA");
		Ab15 tipo = DadosSRF.tipoDocumento();
		Ab80 cliente = DadosSRF.entidade("CLIENTE MDFE");
		Ea01[] notas = new Ea01[2];
		for (int i = 0; i < 2; i++) {
			notas[i] = DadosSRF.documento(tipo, 851 + i, cliente, new GregorianCalendar(2024, 2, 10).getTime());
			notas[i].setValor(5, new Decimal(i == 0 ? "1000.00" : "500.00"));
			notas[i].setValor(7, new Decimal(i == 0 ? "120.5" : "30"));
			RootDAO.factory.getEa01DAO().saveOrUpdate(notas[i]);
			Ea012 entrega = DadosSRF.transporte(notas[i], 1);
			entrega.setAa601ByEa012emunicipio(destino);
			RootDAO.factory.getEa012DAO().saveOrUpdate(entrega);
		}
		Aa85 cavalo = new Aa85();
		cavalo.setAa85codigo(DadosSRF.cod());
		cavalo.setAa85placa("ABC1234");
		cavalo.setAa85ufplaca("SP");
		RootDAO.factory.getAa85DAO().save(cavalo);
		Integer numero = RootDAO.factory.getEa70DAO().findProximoNumeroMDFe();
		// peso bruto no campo 7 e total no 5 das notas
		ProcessoMultitec.factory.getSRF1610BO().gerarMDFe(Arrays.asList(notas), cavalo, null, null, "JOSE", "12345678909", 1, null, null, 7, 5);
		Ea70 mdfe = RootDAO.factory.getEa70DAO().findByUniqueKey(numero);
		assertEquals("MG 2 150.5 1500.0", mdfe.getAa60ByEa70ufdescarrega().getAa60uf() + " " + mdfe.getEa701s().size() + " " + mdfe.getEa70pesobruto().doubleValue() + " "
				+ mdfe.getEa70valor().doubleValue());
		ProcessoMultitec.factory.getSRF1605BO().encerrarMDFe(Arrays.asList(mdfe), new GregorianCalendar(2024, 2, 12).getTime());
		assertEquals(new GregorianCalendar(2024, 2, 12).getTime(), RootDAO.factory.getEa70DAO().get(mdfe.getEa70id()).getEa70encdata());
	}
}
