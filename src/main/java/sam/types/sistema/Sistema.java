package sam.types.sistema;

/**
 * Sistema do SAM: os pacotes onde ficam as entidades (VO) e os DAOs das suas tabelas.
 */
public class Sistema {

	/**
	 * Both names are final. When built by SistemasSAM, pacoteDAO already starts with "sam.dao.".
	 */
	private final String pacoteVO;
	private final String pacoteDAO;

	public Sistema(String pacoteVO, String pacoteDAO) {
		this.pacoteVO = pacoteVO;
		this.pacoteDAO = pacoteDAO;
	}

	public String getPacoteVO() {
		return pacoteVO;
	}

	public String getPacoteDAO() {
		return pacoteDAO;
	}
}
